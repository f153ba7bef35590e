/*
 * Carries one ringtone operation as a coroutine body. The constructor stores the view model,
 * context, ringtone model and six compose states. create copies them into a new instance bound to
 * a completion, invoke creates that instance and runs its body with Unit, and invokeSuspend reads
 * the two contact texts and hands everything to handleRingtoneOperation. Results come back through
 * callback objects built over the states, so callers see them by observing those states.
 */
package ringtone.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import app.core.TextFieldCallback;
import app.ringtone.ui.RingtoneCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that passes the current contact number and name texts and three result callbacks to
 * handleRingtoneOperation. It never suspends here, so it runs in one step.
 */
public final class RingtoneDetailsOperationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction; create passes them unchanged to every copy, so all runs share the
     * same states.
     */
    public final Context context;
    public final MutableState resultDialogState;
    public final MutableState messageState;
    public final MutableState contactNumberState;
    public final RingtonesModel model;
    public final MutableState messageDialogState;
    public final MutableState processingState;
    public final RingtonesViewModelSam sam;
    public final MutableState contactNameState;

    public RingtoneDetailsOperationCoroutine(
            MutableState contactNumberState,
            MutableState contactNameState,
            MutableState messageState,
            MutableState resultDialogState,
            MutableState messageDialogState,
            MutableState processingState,
            Context context,
            RingtonesModel model,
            RingtonesViewModelSam sam,
            Continuation continuation) {
        // Arity 2 matches Function2's two arguments: the scope and the completion.
        super(2, continuation);
        this.model = model;
        this.sam = sam;
        this.context = context;
        this.contactNumberState = contactNumberState;
        this.contactNameState = contactNameState;
        this.messageState = messageState;
        this.resultDialogState = resultDialogState;
        this.messageDialogState = messageDialogState;
        this.processingState = processingState;
    }

    @Override
    public Continuation create(Object obj, Continuation completion) {
        // Each launch gets a fresh instance over the same captured states and objects.
        return new RingtoneDetailsOperationCoroutine(contactNumberState, contactNameState, messageState, resultDialogState, messageDialogState, processingState, context, model, sam, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The new instance runs the body, not this one, so one instance can serve as the block of
        // many launches.
        return ((RingtoneDetailsOperationCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The contact states are cast to String, so they must hold a String or null; any other value
     * throws ClassCastException.
     */
    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if a failed Result is passed in; invoke always passes Unit, so on that path it
        // does nothing.
        ResultKt.throwOnFailure(obj);
        // A null model skips the call entirely and leaves every state untouched.
        if (this.model != null) {
            // The states are read when the body runs, not when the coroutine was created. Both
            // TextFieldCallbacks share messageState and differ in target state and the integer
            // passed (1 or 2). The RingtoneCallback gets processingState with 12.
            this.sam.handleRingtoneOperation(this.context, this.model, (String) this.contactNumberState.getValue(), (String) this.contactNameState.getValue(), new TextFieldCallback(this.messageState, this.resultDialogState, 1), new TextFieldCallback(this.messageState, this.messageDialogState, 2), new RingtoneCallback(this.processingState, 12));
        }
        // Unit is returned whether or not the model was null.
        return Unit.INSTANCE;
    }
}
