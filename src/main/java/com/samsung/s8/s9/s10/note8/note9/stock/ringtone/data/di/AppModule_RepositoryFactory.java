package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di;

import common.Checks;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDao;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository.Repository;

import provider.DependencyProvider;

public final class AppModule_RepositoryFactory implements DependencyProvider {
  private final DependencyProvider daoProvider;

  public AppModule_RepositoryFactory(DependencyProvider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public Repository get() {
    // Each get() asks daoProvider again, so whether repositories share one dao depends on that
    // provider.
    return repository((ItemsDao) daoProvider.get());
  }

  public static AppModule_RepositoryFactory create(DependencyProvider daoProvider) {
    return new AppModule_RepositoryFactory(daoProvider);
  }

  public static Repository repository(ItemsDao dao) {
    Repository repository = AppModule.INSTANCE.repository(dao);
    Checks.checkNotNull(repository);
    return repository;
  }
}
