/*
 * A persistent read-write value that can back a Kotlin property through by, since getValue and
 * setValue forward to get and set.
 */
package app.metrix

import kotlin.reflect.KProperty

interface StoredProperty<T> {
    fun delete()
    fun get(): T
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()
    fun set(value: T)
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)
    object StoredPropertyHelper {
        // Reads a public static field; the instance and flags arguments are not used
        @JvmStatic
        fun getStaticField(className: String, fieldName: String, instance: Any?, flags: Int): Any? {
            val clazz = Class.forName(className)
            // Only public fields are found, and a missing class or field throws.
            return clazz.getField(fieldName).get(null)
        }

        @JvmStatic
        fun stripNonAscii(string: String): String {
            // Removes every character above 0x7F; for example, "café" becomes "caf".
            return string.replace(Regex("[^\\x00-\\x7F]"), "")
        }
    }
}
