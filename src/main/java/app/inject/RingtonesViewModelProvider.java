/*
 * View-model provider that assembles a new RingtonesViewModelSam on every get. It combines
 * application singletons (repository, context, ads manager, consent manager, update manager) with
 * a fresh PreferencesManager and a fresh AppUpdateChecker.
 */
package app.inject;

import android.content.Context;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository.Repository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import com.google.android.play.core.appupdate.AppUpdateManager;

import core.AdsConsentManager;
import core.AdsManagerSam;
import core.AppUpdateChecker;
import core.PreferencesManager;

public final class RingtonesViewModelProvider implements Provider<Object> {
    
    public final ApplicationComponentImpl application;
    public final ViewModelComponentImpl viewModelComponent;
    
    
    public RingtonesViewModelProvider(ApplicationComponentImpl application, ViewModelComponentImpl viewModelComponent) {
        this.application = application;
        this.viewModelComponent = viewModelComponent;
    }
    
    @Override
    public final Object get() {
        ApplicationComponentImpl application = this.application;
        Repository repository = (Repository) application.repositoryProvider.get();
        // Both contexts are null-checked as they are provided, so a null one fails before the view
        // model is built.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(application.applicationModule);
        // The AdsManagerSam is taken from reviewManagerProvider, which SwitchingProvider id 5
        // fills with an AdsManagerSam.
        AdsManagerSam reviewManager = (AdsManagerSam) application.reviewManagerProvider.get();
        AdsConsentManager consentManager = (AdsConsentManager) application.consentManagerProvider.get();
        ViewModelComponentImpl viewModelComponent = this.viewModelComponent;
        // This context and the update manager are reached through the view-model component's
        // application. ViewModelComponentImpl sets that to the same application component, so both
        // contexts come from one module.
        Context serviceContext = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.application.applicationModule);
        // A new PreferencesManager is made per view model; only the provider-supplied objects are
        // shared.
        PreferencesManager ringtoneHelper = new PreferencesManager(serviceContext);
        AppUpdateManager appUpdateManager = (AppUpdateManager) viewModelComponent.application.appUpdateManagerProvider.get();
        // Wraps the shared AppUpdateManager in a new checker, separate from the one
        // MainActivityContextListener gives the activity.
        AppUpdateChecker updateChecker = new AppUpdateChecker(appUpdateManager);
        return new RingtonesViewModelSam(
                repository,
                context,
                reviewManager,
                consentManager,
                ringtoneHelper,
                updateChecker
        );
    }
}
