/*
 * Holds the title and body text of one notification message.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import androidx.compose.runtime.Immutable

@Immutable
data class NotificationMessage(
    val title: String,
    val message: String
)
