package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di;

import common.Checks;

import android.content.Context;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDataBase;

import provider.DependencyProvider;

public final class AppModule_DatabaseFactory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  public AppModule_DatabaseFactory(DependencyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemsDataBase get() {
    // Each get() resolves the context again, so whether one database is shared depends on this
    // provider and the module.
    return database((Context) contextProvider.get());
  }

  public static AppModule_DatabaseFactory create(DependencyProvider contextProvider) {
    return new AppModule_DatabaseFactory(contextProvider);
  }

  public static ItemsDataBase database(Context context) {
    ItemsDataBase base = AppModule.INSTANCE.database(context);
    Checks.checkNotNull(base);
    return base;
  }
}
