/*
 * One shared String delegate for the key locale, defaulting to fa, that keeps the value in memory
 * after the first read so later reads skip storage.
 */
package preferences

import kotlin.reflect.KProperty

class LocalePref(): StringPreference(prefKey = "locale", defaultValue = "fa") {
    private var cachedLocale: String? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        if (cachedLocale == null) {
            cachedLocale = super.getValue(thisRef, property)
        }
        return cachedLocale!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        super.setValue(thisRef, property, value)
        // Writing null also clears the cache, so the next read goes back to storage.
        cachedLocale = value
    }

    private object LocaleInstance {
        internal val INSTANCE = LocalePref()
    }

    companion object {
        val instance: LocalePref by lazy { LocaleInstance.INSTANCE }
    }
}
