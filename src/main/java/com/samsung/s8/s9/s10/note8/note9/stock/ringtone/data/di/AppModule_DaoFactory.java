package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di;

import common.Checks;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDao;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDataBase;

import provider.DependencyProvider;

public final class AppModule_DaoFactory implements DependencyProvider {
  private final DependencyProvider dbProvider;

  public AppModule_DaoFactory(DependencyProvider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ItemsDao get() {
    // Each get() asks dbProvider again, so whether callers share one database depends on that
    // provider.
    return dao((ItemsDataBase) dbProvider.get());
  }

  public static AppModule_DaoFactory create(DependencyProvider dbProvider) {
    return new AppModule_DaoFactory(dbProvider);
  }

  public static ItemsDao dao(ItemsDataBase db) {
    ItemsDao dao = AppModule.INSTANCE.dao(db);
    Checks.checkNotNull(dao);
    return dao;
  }
}
