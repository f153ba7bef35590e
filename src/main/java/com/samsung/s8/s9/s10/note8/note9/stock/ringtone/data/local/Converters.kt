/*
 * Room type converters store a Compose Color as a "#RRGGBB" hex string and parse it back, dropping
 * alpha.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local

import androidx.compose.ui.graphics.Color
import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromColor(color: Color): String {
        return String.format(
            "#%02X%02X%02X",
            (color.red * 255).toInt(),
            (color.green * 255).toInt(),
            (color.blue * 255).toInt()
        )
    }

    @TypeConverter
    fun toColor(colorString: String): Color {

        // Expects a leading '#' and six hex digits, and a shorter string throws. For example,
        // "#FF8000" gives red 255, green 128 and blue 0.
        val red = colorString.substring(1, 3).toInt(16)
        val green = colorString.substring(3, 5).toInt(16)
        val blue = colorString.substring(5, 7).toInt(16)

        return Color(red / 255f, green / 255f, blue / 255f)
    }

}
