package preferences

import org.json.JSONArray
import kotlin.reflect.KProperty

open class StringListPref<T>(prefKey: String) : PrefDelegate<List<T>>(null, prefKey) {
    /**
     * When nothing is stored, "[]" is used, so reads yield an empty mutable list rather than null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableList<T> {
        val json = prefs.getString(prefKey, "[]") ?: "[]"
        return json.toMutableArray()
    }

    // An empty list resets the stored value; otherwise the items are appended to what is stored
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        if (value.size == 0) {
            prefs.edit().putString(prefKey, "[]").apply()
        }

        // Reads back what is stored so the new items are added after the old ones.
        val items = getValue(thisRef, property)
        items.addAll(value)
        prefs.edit().putString(prefKey, items.toJSONString()).apply()
    }
}

/** The stored JSON array's items, as the JSON held them (numbers as Integer/Long/Double, text as String). */
@Suppress("UNCHECKED_CAST")
private fun <T> String.toMutableArray(): MutableList<T> {
    val array = JSONArray(this)
    return MutableList(array.length()) { array.get(it) as T }
}

private fun <T> List<T>.toJSONString(): String = JSONArray(this).toString()
