package preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The app's key-value store: each value is kept as Gson JSON in a SharedPreferences file; a null
 * prefName stores in the file named "default", as the preference delegates do.
 */
class EventUnsubscribeTask(prefName: String?, private val gson: Gson, context: Context) : PrefStore {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(prefName ?: "default", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(key: String, type: Class<T>, defaultValue: T?): T {
        val json = prefs.getString(key, null) ?: return defaultValue as T
        return gson.fromJson(json, type) ?: defaultValue as T
    }

    override fun <T> setData(key: String, type: Class<T>, value: T) {
        if (value == null) {
            prefs.edit().remove(key).apply()
        } else {
            prefs.edit().putString(key, gson.toJson(value, type)).apply()
        }
    }
}
