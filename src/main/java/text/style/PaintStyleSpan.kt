/*
 * Applies a PaintStyle to the TextPaint when text is drawn; as an UpdateAppearance span it changes
 * appearance, not layout metrics. A null paint, or any style other than FillStyle or StrokeStyle,
 * leaves the paint untouched.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import graphics.FillStyle
import graphics.PaintStyle
import graphics.StrokeStyle

class PaintStyleSpan(
    public val style: PaintStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            when (style) {
                // Fill sets only the style, so stroke width, join and cap already on the paint
                // remain.
                FillStyle -> {
                    paint.style = Paint.Style.FILL
                }

                is StrokeStyle -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = style.width
                    paint.strokeMiter = style.miter
                    // join and cap ints map 0, 1 and 2 to the Paint constants. Any other value
                    // falls back to MITER or BUTT.
                    paint.strokeJoin = when (style.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    paint.strokeCap = when (style.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // pathEffect is cleared so that a dash or other effect already on the paint
                    // does not alter the stroke.
                    paint.pathEffect = null
                }

                else -> {}
            }
        }
    }
}
