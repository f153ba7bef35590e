/*
 * Dagger factory that supplies the items DAO: each get() call pulls a database from its provider
 * and passes it to AppModule.dao.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDao;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_DaoFactory implements Factory<ItemsDao> {
  private final Provider<ItemsDataBase> dbProvider;

  public AppModule_DaoFactory(Provider<ItemsDataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ItemsDao get() {
    return dao(dbProvider.get());
  }

  public static AppModule_DaoFactory create(Provider<ItemsDataBase> dbProvider) {
    return new AppModule_DaoFactory(dbProvider);
  }

  public static ItemsDao dao(ItemsDataBase db) {
    // Throws NullPointerException if AppModule.dao returns null, rather than injecting a null DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.dao(db));
  }
}
