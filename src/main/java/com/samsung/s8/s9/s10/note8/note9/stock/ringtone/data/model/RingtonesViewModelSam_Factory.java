package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model;

import core.AdsConsentManager;
import core.AdsManagerSam;
import core.AppUpdateChecker;
import core.PreferencesManager;

import android.content.Context;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository.Repository;

import provider.DependencyProvider;

/**
 * Builds RingtonesViewModelSam from six providers.
 */
public final class RingtonesViewModelSam_Factory implements DependencyProvider {
  private final DependencyProvider repositoryProvider;

  private final DependencyProvider contextProvider;

  private final DependencyProvider adsManagerSamProvider;

  private final DependencyProvider adsConsentManagerProvider;

  private final DependencyProvider preferencesManagerProvider;

  private final DependencyProvider appUpdateCheckerProvider;

  /**
   * Providers are stored unresolved, so nothing is built until get() is called.
   */
  public RingtonesViewModelSam_Factory(DependencyProvider repositoryProvider,
      DependencyProvider contextProvider, DependencyProvider adsManagerSamProvider,
      DependencyProvider adsConsentManagerProvider, DependencyProvider preferencesManagerProvider,
      DependencyProvider appUpdateCheckerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.adsManagerSamProvider = adsManagerSamProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appUpdateCheckerProvider = appUpdateCheckerProvider;
  }

  @Override
  public RingtonesViewModelSam get() {
    // Every get() pulls fresh values from all six providers and builds a new view model; any reuse
    // lives in the providers.
    return newInstance((Repository) repositoryProvider.get(), (Context) contextProvider.get(), (AdsManagerSam) adsManagerSamProvider.get(), (AdsConsentManager) adsConsentManagerProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (AppUpdateChecker) appUpdateCheckerProvider.get());
  }

  public static RingtonesViewModelSam_Factory create(DependencyProvider repositoryProvider,
      DependencyProvider contextProvider, DependencyProvider adsManagerSamProvider,
      DependencyProvider adsConsentManagerProvider,
      DependencyProvider preferencesManagerProvider,
      DependencyProvider appUpdateCheckerProvider) {
    return new RingtonesViewModelSam_Factory(repositoryProvider, contextProvider, adsManagerSamProvider, adsConsentManagerProvider, preferencesManagerProvider, appUpdateCheckerProvider);
  }

  /**
   * Argument order must match the RingtonesViewModelSam constructor; the casts in get() throw
   * ClassCastException if a provider returns another type.
   */
  public static RingtonesViewModelSam newInstance(Repository repository, Context context,
      AdsManagerSam adsManagerSam, AdsConsentManager adsConsentManager,
      PreferencesManager preferencesManager, AppUpdateChecker appUpdateChecker) {
    return new RingtonesViewModelSam(repository, context, adsManagerSam, adsConsentManager, preferencesManager, appUpdateChecker);
  }
}
