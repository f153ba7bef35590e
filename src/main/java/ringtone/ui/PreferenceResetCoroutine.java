/*
 * Coroutine body that switches the daily reminder off: it clears a Compose state flag, stores
 * false in the view model's preference and cancels the scheduled daily work. create copies the
 * captured view model, context and state into a fresh instance for each run, and invoke builds one
 * and calls invokeSuspend directly. The body never suspends, so it finishes in one step.
 */
package ringtone.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import app.ringtone.ui2.RingtoneScreenUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PreferenceResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final RingtonesViewModelSam sam;
    public final Context context;

    public PreferenceResetCoroutine(RingtonesViewModelSam sam, Context context, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.sam = sam;
        this.context = context;
        this.state = state;
    }

    @Override
    public Continuation create(Object obj, Continuation completion) {
        return new PreferenceResetCoroutine(sam, context, state, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PreferenceResetCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with one, so none of the three steps
        // below runs in that case.
        ResultKt.throwOnFailure(obj);
        // The UI flag is cleared first, then the stored preference, then the scheduled work, so
        // the screen reflects the change even before cancellation completes.
        state.setValue(Boolean.FALSE);
        sam.getPreference().setDailyReminder(false);

        RingtoneScreenUtils.cancelDailyWork(context);
        return Unit.INSTANCE;
    }
}
