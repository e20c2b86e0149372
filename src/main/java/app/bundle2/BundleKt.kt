/*
 * Turns key/value pairs into an Android Bundle by testing each value's runtime type in a fixed
 * order and calling the matching typed put method. Scalars, then Bundle, CharSequence and
 * Parcelable, then primitive arrays, then reference arrays classified by their component type,
 * then any Serializable, and finally IBinder, Size and SizeF on new enough API levels. Any value
 * that no branch accepts throws IllegalArgumentException naming the type and key.
 */
package app.bundle2

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Builds a [Bundle] from the given key/value pairs, picking the matching put method for each value type.
 */
public fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    // Pairs are written in order, and Bundle put methods replace an existing entry, so if a key
    // appears twice the later pair wins.
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)

            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            // Reference arrays
            is Array<*> -> {
                // Every Array<*> has a non-null component type, so the assertion holds. The test
                // uses the declared element class of the array, not the classes of its elements:
                // an Array<Any> holding only Strings has component type Object, matches none of
                // the checks below and throws.
                val componentType = value.javaClass.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String must be tested before CharSequence because String implements it;
                    // arrayOf("a") has component type String, fails the Parcelable test, and lands
                    // in putStringArray rather than putCharSequenceArray.
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Here the whole array is stored as one Serializable value, not element by
                    // element.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value as Serializable)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"",
                        )
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> putSerializable(key, value)

            else -> when {
                // Each SDK check is combined with the type test, so on older API levels an
                // IBinder, Size or SizeF value falls through to the exception below.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && value is IBinder -> {
                    putBinder(key, value)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && value is Size -> {
                    putSize(key, value)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && value is SizeF -> {
                    putSizeF(key, value)
                }
                else -> {
                    // canonicalName can be null for local or anonymous classes, in which case the
                    // message reads "null".
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
    }
}
