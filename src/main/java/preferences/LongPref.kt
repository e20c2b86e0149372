/*
 * Property delegate storing a Long under prefKey; reads return defaultValue when the key is
 * absent, and writes are committed asynchronously through apply.
 */
package preferences

import kotlin.reflect.KProperty

class LongPref(prefName: String?, prefKey: String, val defaultValue: Long) : PrefDelegate<Long>(prefName, prefKey) {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        prefs.edit().putLong(prefKey, value).apply()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long = prefs.getLong(prefKey, defaultValue)
}
