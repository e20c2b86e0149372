/*
 * Builds preference property delegates; all but one of the string, boolean and number factories
 * pass null as prefName.
 */
@file:JvmName("PreferenceFactory")

package preferences

import com.google.gson.Gson
import kotlin.reflect.KProperty

/** A string in the preferences that may be absent (null). */
open class StringPreference(
    prefName: String? = null,
    prefKey: String,
    val defaultValue: String?
) : PrefDelegate<String?>(prefName, prefKey) {
    /**
     * Reads through the delegate's prefs; an absent key yields defaultValue, which may itself be
     * null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? = prefs.getString(prefKey, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Passing null to putString removes the key, so the next read falls back to defaultValue;
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putString(prefKey, value).apply()
    }
}

fun stringPref(prefKey: String, defaultValue: String? = null): StringPreference =
    StringPreference(null, prefKey, defaultValue)

/**
 * Picked only with three arguments; stringPref(key, default) with two still resolves to the
 * nullable overload above.
 */
fun stringPref(prefName: String?, prefKey: String, defaultValue: String): StringPref =
    StringPref(prefName, prefKey, defaultValue)

fun nonNullStringPref(key: String, default: String): StringPref = StringPref(null, key, default)

fun booleanPref(key: String, default: Boolean): BooleanPref = BooleanPref(null, key, default)

fun intPref(key: String, default: Int = 0): IntPref = IntPref(null, key, default)

fun longPref(key: String, default: Long = 0L): LongPref = LongPref(null, key, default)

fun floatPref(key: String, default: Float): FloatPref = FloatPref(null, key, default)

/** An object kept as JSON; null until first set. */
@Suppress("UNCHECKED_CAST")
fun <T> serializablePref(preferenceKey: String, gson: Gson, clazz: Class<T>): ObjectPref<T?> =
    ObjectPref(gson, preferenceKey, null, clazz as Class<T?>)
