/*
 * Dagger factory that builds the Repository by passing a DAO from its provider to
 * AppModule.repository, once per get() call.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDao;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_RepositoryFactory implements Factory<Repository> {
  private final Provider<ItemsDao> daoProvider;

  public AppModule_RepositoryFactory(Provider<ItemsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public Repository get() {
    return repository(daoProvider.get());
  }

  public static AppModule_RepositoryFactory create(Provider<ItemsDao> daoProvider) {
    return new AppModule_RepositoryFactory(daoProvider);
  }

  public static Repository repository(ItemsDao dao) {
    // Static entry point for callers that already hold a DAO; a null from AppModule.repository
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.repository(dao));
  }
}
