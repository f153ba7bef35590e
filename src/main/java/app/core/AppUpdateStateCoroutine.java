package app.core;

import V.X_2;

import android.util.Log;

import com.google.android.gms.internal.measurement.x1_2;

public final class AppUpdateStateCoroutine extends s7.i implements A7.e_2 {
    public final AppUpdateState $updateState;
    public final X_2 $snackbar;

    public AppUpdateStateCoroutine(AppUpdateState updateState, X_2 snackbar, q7.c_2 continuation) {
        super(2, continuation);
        this.$updateState = updateState;
        this.$snackbar = snackbar;
    }

    @Override
    public final q7.c_2 create(Object value, q7.c_2 continuation) {
        return new AppUpdateStateCoroutine(this.$updateState, this.$snackbar, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AppUpdateStateCoroutine coroutine = (AppUpdateStateCoroutine) create(scope, (q7.c_2) continuation);
        l7.p_2 unit = l7.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * Only DownloadedState passes true; every other known state passes false. Any other
     * AppUpdateState subclass throws E3.a_2, so a new state needs its own branch here.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        x3.b_2.Y(result);
        AppUpdateState appUpdateState = this.$updateState;
        X_2 snackbar = this.$snackbar;
        if (appUpdateState instanceof AvailableState) {
            Log.d("appUpdate", "AppUpdateState.Available");
            x1_2.d(snackbar, false);
        } else if (appUpdateState instanceof DownloadedState) {
            Log.d("appUpdate", "AppUpdateState.Downloaded");
            x1_2.d(snackbar, true);
        } else if (appUpdateState instanceof DownloadingState) {
            Log.d("appUpdate", "AppUpdateState.Downloading");
            x1_2.d(snackbar, false);
        } else if (appUpdateState instanceof ErrorState) {
            Log.d("appUpdate", "AppUpdateState.Error");
            x1_2.d(snackbar, false);
        } else if (appUpdateState instanceof InstalledState) {
            Log.d("appUpdate", "AppUpdateState.Installed");
            x1_2.d(snackbar, false);
        } else if (!(appUpdateState instanceof NotAvailableState)) {
            throw new E3.a_2();
        } else {
            Log.d("appUpdate", "AppUpdateState.NotAvailable");
            x1_2.d(snackbar, false);
        }
        return l7.p_2.a;
    }
}
