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
 * Coroutine that passes the current name and value texts and three result callbacks to
 * handleRingtoneOperation. It never suspends here, so it runs in one step.
 */
public final class RingtoneOperationCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MutableState firstState;
    public final MutableState contactState;
    public final MutableState nameState;
    public final RingtonesModel model;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final RingtonesViewModelSam sam;
    public final MutableState valueState;

    public RingtoneOperationCoroutine2(
            MutableState nameState,
            MutableState valueState,
            MutableState contactState,
            MutableState firstState,
            MutableState secondState,
            MutableState thirdState,
            Context context,
            RingtonesModel model,
            RingtonesViewModelSam sam,
            Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.sam = sam;
        this.context = context;
        this.nameState = nameState;
        this.valueState = valueState;
        this.contactState = contactState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public Continuation create(Object obj, Continuation completion) {
        // Each launch gets a fresh instance over the same captured states and objects.
        return new RingtoneOperationCoroutine2(nameState, valueState, contactState, firstState, secondState, thirdState, context, model, sam, completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((RingtoneOperationCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null model skips the call entirely and leaves every state untouched.
        if (this.model != null) {
            RingtonesViewModelSam ringtonesViewModelSam = this.sam;
            // The states are read when the body runs, not when the coroutine was created. Both
            // TextFieldCallbacks share contactState and differ in target state and the integer
            // passed (1 or 2). The RingtoneCallback gets thirdState with 12.
            ringtonesViewModelSam.handleRingtoneOperation(this.context, this.model, (String) this.nameState.getValue(), (String) this.valueState.getValue(), new TextFieldCallback(this.contactState, this.firstState, 1), new TextFieldCallback(this.contactState, this.secondState, 2), new RingtoneCallback(this.thirdState, 12));
        }
        return Unit.INSTANCE;
    }
}
