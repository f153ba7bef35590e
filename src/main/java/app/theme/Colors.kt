/*
 * Declares fixed opaque colours for success, failure, the rate button and snackbar warnings, plus
 * snackbar text and container colours grouped in objects.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val SuccessColor = Color(0xFF2E7D32)
val FailedColor = Color(0xFFC62828)
val RateButtonColor = Color(0xFF1565C0)
val SnackWarningColor = Color(0xFFF9A825)

/** The snackbar's default text colour. */
object Tint {
    val base = Color.White
}

object AppColors {
    val snackContainer = Color.DarkGray
}
