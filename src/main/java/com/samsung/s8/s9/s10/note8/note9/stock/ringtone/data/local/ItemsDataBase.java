/*
 * Room database whose itemsDao method hands out the DAO for ringtone rows.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local;

import androidx.room.RoomDatabase;

public abstract class ItemsDataBase extends RoomDatabase {
    public static final int $stable = 0;

    public abstract ItemsDao itemsDao();
}
