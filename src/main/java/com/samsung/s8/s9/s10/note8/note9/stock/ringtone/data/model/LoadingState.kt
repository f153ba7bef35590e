/*
 * States of a load: in progress, finished, or failed with an optional message.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import androidx.compose.runtime.Immutable

@Immutable
sealed class LoadingState {
    object Loading : LoadingState()
    object Success : LoadingState()
    data class Error(val message: String?) : LoadingState()
}
