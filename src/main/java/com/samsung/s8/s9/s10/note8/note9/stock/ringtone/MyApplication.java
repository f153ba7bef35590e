/*
 * Application entry point that wires dependency injection, background work, ads, push messaging
 * and a notification permission prompt at start-up. onCreate first runs initWorkers, which builds
 * the Hilt worker factory from the generated component and then calls the superclass onCreate.
 * onCreate then starts the Mobile Ads SDK, OneSignal, and a coroutine on the main dispatcher.
 * WorkManager gets that factory through getWorkManagerConfiguration, and onTerminate cancels the
 * shared coroutine scope.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone;

import androidx.work.Configuration;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.inject.AdInitCallback;
import app.inject.ApplicationComponentImpl;
import inject.ComponentSupplier;
import app.inject.NotificationPermissionRequestKt;

import com.google.common.collect.ImmutableMap;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.onesignal.OneSignal;

import androidx.hilt.work.HiltWorkerFactory;

public final class MyApplication extends Application implements Configuration.Provider, GeneratedComponentManager<Object> {
    public static final int STABLE_VERSION = 0;
    public HiltWorkerFactory worker;
    /**
     * Guards the factory build so that a second call to initWorkers does not replace the worker
     * factory.
     */
    public boolean initialized = false;
    public final ApplicationComponentManager dependencies = new ApplicationComponentManager(new ComponentSupplier(this, 0));
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    public final CoroutineScope applicationScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public Object generatedComponent() {
        return this.dependencies.generatedComponent();
    }

    // Builds the worker factory once, then continues the normal application start.
    public void initWorkers() {
        if (!this.initialized) {
            this.initialized = true;
            // One entry: the worker class name and its provider.
            ApplicationComponentImpl component = (ApplicationComponentImpl) this.dependencies.generatedComponent();
            this.worker = new HiltWorkerFactory(ImmutableMap.of("com.samsung.s8.s9.s10.note8.note9.stock.ringtone.comon.RingtoneWorker", component.componentHolderProvider));
        }
        // The superclass onCreate is reached only from here, so onCreate must keep calling this
        // method.
        super.onCreate();
    }

    @Override // android.app.Application
    public void onCreate() {
        initWorkers();

        try {
            // Initialization errors are caught and logged, so a failure in the ads SDK does not
            // stop start-up.
            MobileAds.initialize(getApplicationContext(), new AdInitCallback());
        } catch (Exception e) {
            Log.e("AdMob", "Failed to initialize Mobile Ads SDK", e);
        }

        OneSignal.initWithContext(this, "YOUR_APP_ID");

        // The main dispatcher named here overrides the scope's IO dispatcher for this coroutine.
        BuildersKt.launch(this.applicationScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> NotificationPermissionRequestKt.NotificationPermissionRequest(continuation));

    }

    @Override // androidx.work.Configuration.Provider
    public Configuration getWorkManagerConfiguration() {
        // Returns the factory set in initWorkers, so it relies on onCreate having run first.
        return new Configuration.Builder().setWorkerFactory(this.worker).build();
    }

    @Override // android.app.Application
    public void onTerminate() {
        CoroutineScopeKt.cancel(this.applicationScope, null);
        super.onTerminate();
    }
}
