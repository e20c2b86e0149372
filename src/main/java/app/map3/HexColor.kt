/*
 * Wraps a color as a hex string, built from a packed ARGB Int in #AARRGGBB form.
 */
package app.map3

import android.graphics.Color

@JvmInline
value class HexColor(val hexString: String) {
    companion object {

        fun fromInt(color: Int): HexColor {
            val argb = Color.argb(color shr 24 and 0xff, color shr 16 and 0xff, color shr 8 and 0xff, color and 0xff)
            // Masking as a Long keeps negative Ints positive, so 0xFF00FF00 formats as #FF00FF00.
            val hexString = String.format("#%08X", 0xFFFFFFFF and argb.toLong())
            return HexColor(hexString)
        }

        operator fun invoke(color: Int): HexColor = fromInt(color)
    }
}
