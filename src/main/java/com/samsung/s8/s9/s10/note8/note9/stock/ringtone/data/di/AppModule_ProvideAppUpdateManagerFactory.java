/*
 * Dagger factory that supplies the Play Core AppUpdateManager: get() takes a Context from its
 * provider and hands it to AppModule.provideAppUpdateManager, with no caching in this class.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di;

import com.google.android.play.core.appupdate.AppUpdateManager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppUpdateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(contextProvider.get());
  }

  public static AppModule_ProvideAppUpdateManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppUpdateManagerFactory(contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // this path never hands a null manager to an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppUpdateManager(context));
  }
}
