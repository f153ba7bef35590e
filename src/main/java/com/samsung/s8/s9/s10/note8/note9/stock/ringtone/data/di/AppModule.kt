/*
 * Hilt bindings in the singleton component build the data stack with one instance of each. The
 * Room database is built from the application context, the DAO is taken from that database, and
 * the Repository wraps that DAO, so every injected Repository shares one database. A Play Core
 * AppUpdateManager is provided as a singleton from the same context.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di

import android.content.Context
import androidx.room.Room
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDao
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDataBase
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository.Repository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /** Provide the Room database */
    @Provides
    @Singleton
    fun database(@ApplicationContext context: Context): ItemsDataBase {
        // The database file name is fixed, and changing it would open a new, empty database
        // instead of the existing one.
        return Room.databaseBuilder(
            context,
            ItemsDataBase::class.java,
            "ringtones_db"
        ).build()
    }

    /** Provide the DAO */
    @Provides
    @Singleton
    fun dao(db: ItemsDataBase): ItemsDao {
        return db.itemsDao()
    }

    /** Provide the repository */
    @Provides
    @Singleton
    fun repository(dao: ItemsDao): Repository {
        return Repository(dao)
    }

    @Provides
    @Singleton
    fun provideAppUpdateManager(
        @ApplicationContext context: Context
    ): AppUpdateManager = AppUpdateManagerFactory.create(context)
}
