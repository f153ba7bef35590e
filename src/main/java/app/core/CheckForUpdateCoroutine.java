/*
 * Runs the update check on the captured view model as a coroutine body, passing it the captured
 * activity result launcher. create builds a fresh copy tied to a new continuation. invoke runs
 * that copy at once and returns Unit. The body has no suspension point, so the check starts before
 * invoke returns.
 */
package app.core;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

public final class CheckForUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RingtonesViewModelSam viewModel;
    public final ActivityResultLauncher launcher;

    public CheckForUpdateCoroutine(RingtonesViewModelSam viewModel, ActivityResultLauncher launcher, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CheckForUpdateCoroutine(this.viewModel, this.launcher, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CheckForUpdateCoroutine coroutine = (CheckForUpdateCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, and checkForUpdate is then never called.
        ResultKt.throwOnFailure(result);
        // The launcher is passed along unchanged; what is launched with it is up to the view
        // model.
        this.viewModel.checkForUpdate(this.launcher);
        return Unit.INSTANCE;
    }
}
