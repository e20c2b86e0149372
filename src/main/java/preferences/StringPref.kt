/*
 * Delegate for a String under prefKey; if the read yields null, defaultValue is still returned, so
 * callers never get null.
 */
package preferences

import kotlin.reflect.KProperty

open class StringPref(prefName: String?, prefKey: String, val defaultValue: String) : PrefDelegate<String>(prefName, prefKey) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String = prefs.getString(prefKey, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        prefs.edit().putString(prefKey, value).apply()
    }
}
