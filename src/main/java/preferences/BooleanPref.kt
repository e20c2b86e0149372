/*
 * Property delegate that reads and writes a Boolean under prefKey in the shared preferences file,
 * returning defaultValue when nothing is stored.
 */
package preferences

import kotlin.reflect.KProperty

class BooleanPref(prefName: String?, prefKey: String, val defaultValue: Boolean) : PrefDelegate<Boolean>(prefName, prefKey) {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        prefs.edit().putBoolean(prefKey, value).apply()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = prefs.getBoolean(prefKey, defaultValue)
}
