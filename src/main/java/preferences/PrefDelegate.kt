/*
 * Base for preference-backed property delegates: subclasses implement getValue and setValue
 * against prefs, which is opened lazily from a context that init must supply beforehand.
 */
package preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class PrefDelegate<T>(val prefName: String?, val prefKey: String) {
    /**
     * Resolved on first access and then kept, so a later init call does not affect delegates
     * already used; a null prefName selects the file named default.
     */
    val prefs: SharedPreferences by lazy {
        (appContext
                ?: throw IllegalStateException("Context was not initialized. Call PrefDelegate.init(context) before using it"))
                .getSharedPreferences(prefName ?: "default", Context.MODE_PRIVATE)
    }

    abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T

    abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        fun init(context: Context) {
            appContext = context
        }
    }

}
