/*
 * Dagger factory for RingtonesViewModelSam that holds one provider per constructor dependency.
 * get() resolves every provider and passes the results to newInstance. create builds the factory
 * from the same six providers, and newInstance serves callers that already hold the dependencies.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model;

import core.AdsConsentManager;
import core.AdsManagerSam;
import core.AppUpdateChecker;
import core.PreferencesManager;

import android.content.Context;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingtonesViewModelSam_Factory implements Factory<RingtonesViewModelSam> {
  /**
   * Providers are kept rather than values, so each dependency is fetched only when get() runs.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AdsManagerSam> adsManagerSamProvider;

  private final Provider<AdsConsentManager> adsConsentManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  public RingtonesViewModelSam_Factory(Provider<Repository> repositoryProvider,
      Provider<Context> contextProvider, Provider<AdsManagerSam> adsManagerSamProvider,
      Provider<AdsConsentManager> adsConsentManagerProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.adsManagerSamProvider = adsManagerSamProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appUpdateCheckerProvider = appUpdateCheckerProvider;
  }

  @Override
  public RingtonesViewModelSam get() {
    // Each call resolves all six providers in constructor order and returns a new view model; this
    // factory caches nothing.
    return newInstance(repositoryProvider.get(), contextProvider.get(), adsManagerSamProvider.get(), adsConsentManagerProvider.get(), preferencesManagerProvider.get(), appUpdateCheckerProvider.get());
  }

  public static RingtonesViewModelSam_Factory create(Provider<Repository> repositoryProvider,
      Provider<Context> contextProvider, Provider<AdsManagerSam> adsManagerSamProvider,
      Provider<AdsConsentManager> adsConsentManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider) {
    // A plain static wrapper over the constructor, for callers that already have the providers.
    return new RingtonesViewModelSam_Factory(repositoryProvider, contextProvider, adsManagerSamProvider, adsConsentManagerProvider, preferencesManagerProvider, appUpdateCheckerProvider);
  }

  /**
   * Argument order must match the RingtonesViewModelSam constructor.
   */
  public static RingtonesViewModelSam newInstance(Repository repository, Context context,
      AdsManagerSam adsManagerSam, AdsConsentManager adsConsentManager,
      PreferencesManager preferencesManager, AppUpdateChecker appUpdateChecker) {
    // No null checks are made on the arguments here; whatever the caller passes reaches the
    // constructor unchanged.
    return new RingtonesViewModelSam(repository, context, adsManagerSam, adsConsentManager, preferencesManager, appUpdateChecker);
  }
}
