/*
 * Pairs a vector icon with title text for one menu entry.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import androidx.compose.ui.graphics.vector.ImageVector

data class SetRingtoneMenuModel(
    val icon: ImageVector,
    val title: String
)
