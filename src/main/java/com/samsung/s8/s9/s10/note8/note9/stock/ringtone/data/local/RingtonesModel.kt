/*
 * Room entity for one ringtonesModel row; the table keeps color as TEXT, so the Color field goes
 * through a type converter.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local

import androidx.compose.ui.graphics.Color
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ringtonesModel")
data class RingtonesModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val name: String,
    val showName: String,
    val duration: Long,
    val path: String,
    val isFavorite: Boolean = false,
    val color: Color
)
