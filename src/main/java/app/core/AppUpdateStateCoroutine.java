/*
 * Logs one captured AppUpdateState value and writes a Boolean into a Compose MutableState, running
 * as a coroutine body. create copies the two captured fields into a new instance tied to the given
 * continuation. invoke runs that copy's body straight away and returns Unit. The Boolean written
 * to snackbar is the body's only output besides the log line.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;

public final class AppUpdateStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppUpdateState appUpdateState;
    /**
     * Receives a Boolean on every run, including runs where the value does not change.
     */
    public final MutableState snackbar;

    public AppUpdateStateCoroutine(AppUpdateState updateState, MutableState snackbar, Continuation continuation) {
        super(2, continuation);
        this.appUpdateState = updateState;
        this.snackbar = snackbar;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance and continuation, but every instance shares the same
        // state and snackbar objects.
        return new AppUpdateStateCoroutine(this.appUpdateState, this.snackbar, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so the whole run finishes inside this call, and its return
        // value is dropped in favour of Unit.
        AppUpdateStateCoroutine coroutine = (AppUpdateStateCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * Only DownloadedState passes true; every other known state passes false. Any other
     * AppUpdateState subclass throws NoWhenBranchMatchedException, so a new state needs its own branch here.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before the state is inspected, so a failure leaves
        // snackbar untouched.
        ResultKt.throwOnFailure(result);
        if (appUpdateState instanceof AvailableState) {
            Log.d("appUpdate", "AppUpdateState.Available");
            snackbar.setValue(false);
        } else if (appUpdateState instanceof DownloadedState) {
            Log.d("appUpdate", "AppUpdateState.Downloaded");
            snackbar.setValue(true);
        } else if (appUpdateState instanceof DownloadingState) {
            Log.d("appUpdate", "AppUpdateState.Downloading");
            snackbar.setValue(false);
        } else if (appUpdateState instanceof ErrorState) {
            Log.d("appUpdate", "AppUpdateState.Error");
            snackbar.setValue(false);
        } else if (appUpdateState instanceof InstalledState) {
            Log.d("appUpdate", "AppUpdateState.Installed");
            snackbar.setValue(false);
        } else if (!(appUpdateState instanceof NotAvailableState)) {
            throw new NoWhenBranchMatchedException();
        } else {
            Log.d("appUpdate", "AppUpdateState.NotAvailable");
            snackbar.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
