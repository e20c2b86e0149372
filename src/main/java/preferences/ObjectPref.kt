/*
 * Persists a single object of type T as Gson JSON text in a nested string delegate under prefKey,
 * parsing it again on every read.
 */
package preferences

import com.google.gson.Gson
import kotlin.reflect.KProperty

open class ObjectPref<T>(private val gson: Gson,
                         prefKey: String,
                         private val defaultValue: T,
                         private val valueType: Class<out T>) : PrefDelegate<T>(null, prefKey) {

    private var gsonInternal by stringPref(prefKey, defaultValue?.toJson())

    /**
     * A null value becomes a null string; when the stored string is null, getValue returns
     * defaultValue.
     */
    private fun T?.toJson(): String? = if (this == null) null else gson.toJson(this)

    /**
     * Uses valueType because T is erased at runtime.
     */
    private fun String.fromJson(): T = gson.fromJson(this, valueType)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = gsonInternal?.fromJson()
            ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        gsonInternal = value.toJson()
    }
}
