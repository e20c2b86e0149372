/*
 * Property delegate storing a Float under prefKey; reads return defaultValue when the key is
 * absent, and writes are committed asynchronously through apply.
 */
package preferences

import kotlin.reflect.KProperty

class FloatPref(prefName: String?, prefKey: String, val defaultValue: Float) : PrefDelegate<Float>(prefName, prefKey) {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        prefs.edit().putFloat(prefKey, value).apply()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Float = prefs.getFloat(prefKey, defaultValue)
}
