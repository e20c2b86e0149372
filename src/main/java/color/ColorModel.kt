/*
 * Wraps a colour model as one packed Long, so models compare by value, and three-component models
 * stay distinct by their id.
 */
package color

@JvmInline
value class ColorModel(val value: Long) {
    /**
     * For Cmyk, (4 shl 32) or 3 shifted right by 32 gives 4.
     */
    val componentCount: Int
        get() = (value shr 32).toInt()

    /**
     * Values that match none of the constants print Unknown.
     */
    override fun toString(): String =
        when (this) {
            Rgb -> "Rgb"
            Xyz -> "Xyz"
            Lab -> "Lab"
            Cmyk -> "Cmyk"
            else -> "Unknown"
        }

    companion object {
        // High 32 bits hold the component count, low 32 bits the model id
        val Rgb: ColorModel = ColorModel((3L shl 32) or (0L and 0xffffffffL))
        val Xyz: ColorModel = ColorModel((3L shl 32) or (1L and 0xffffffffL))
        val Lab: ColorModel = ColorModel((3L shl 32) or (2L and 0xffffffffL))
        val Cmyk: ColorModel = ColorModel((4L shl 32) or (3L and 0xffffffffL))
    }
}
