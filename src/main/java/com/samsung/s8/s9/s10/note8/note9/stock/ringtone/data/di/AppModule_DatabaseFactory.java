/*
 * Dagger factory that builds the items database by passing a Context from its provider to
 * AppModule.database; nothing is cached here, so every get() call repeats that work.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di;

import android.content.Context;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_DatabaseFactory implements Factory<ItemsDataBase> {
  private final Provider<Context> contextProvider;

  public AppModule_DatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemsDataBase get() {
    return database(contextProvider.get());
  }

  public static AppModule_DatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_DatabaseFactory(contextProvider);
  }

  public static ItemsDataBase database(Context context) {
    // A null result from AppModule.database fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.database(context));
  }
}
