/*
 * Turns a HexColor into a packed ARGB Int and reads single channels out of one.
 */
package app.map3

import android.graphics.Color

val HexColor.color: Int
    get() {
        return Color.parseColor(hexString)
    }

/**
 * Each channel is 0 to 255; 0x80FF0000 gives alpha 128.
 */
val Int.alpha: Int get() = this shr 24 and 0xff

val Int.red: Int get() = this shr 16 and 0xff

val Int.green: Int get() = this shr 8 and 0xff

val Int.blue: Int get() = this and 0xff
