package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di;

import com.google.android.play.core.appupdate.AppUpdateManager;

import android.content.Context;

import common.Checks;

import provider.DependencyProvider;

public final class AppModule_ProvideAppUpdateManagerFactory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  public AppModule_ProvideAppUpdateManagerFactory(DependencyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // A new call goes through the module on every get(), so any sharing of the update manager
    // happens in the module.
    return provideAppUpdateManager((Context) contextProvider.get());
  }

  public static AppModule_ProvideAppUpdateManagerFactory create(
      DependencyProvider contextProvider) {
    return new AppModule_ProvideAppUpdateManagerFactory(contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(Context context) {
    AppUpdateManager updateManager = AppModule.INSTANCE.provideAppUpdateManager(context);
    Checks.checkNotNull(updateManager);
    return updateManager;
  }
}
