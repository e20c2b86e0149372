/*
 * Property delegate storing an Int under prefKey; reads return defaultValue when the key is
 * absent, and writes are committed asynchronously through apply.
 */
package preferences

import kotlin.reflect.KProperty

class IntPref(prefName: String?, prefKey: String, val defaultValue: Int) : PrefDelegate<Int>(prefName, prefKey) {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(prefKey, value).apply()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = prefs.getInt(prefKey, defaultValue)
}
