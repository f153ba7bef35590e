/*
 * Migrates ringtonesModel from version 1 to 2: adds a non-null color column, then sets each
 * existing row's color from q_2.r() passed through Converters().fromColor.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import w2.q_2

val migration_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite needs a default to add a NOT NULL column to a table that already has rows.
        db.execSQL("ALTER TABLE ringtonesModel ADD COLUMN color TEXT NOT NULL DEFAULT '#FF018786'")

        // Give every existing row its own color value
        val cursor = db.query("SELECT id FROM ringtonesModel")
        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndex("id"))
            val color = q_2.r()
            db.execSQL(
                "UPDATE ringtonesModel SET color = ? WHERE id = ?",
                arrayOf(Converters().fromColor(color), id)
            )
        }
        cursor.close()
    }
}
