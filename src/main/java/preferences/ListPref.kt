/*
 * Stores a List<T> as one JSON string held by a nested string delegate under the same key,
 * converting with Gson on every read and write rather than keeping a parsed copy.
 */
package preferences

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.reflect.KProperty

open class ListPref<T>(private val gson: Gson,
                       prefKey: String,
                       private val defaultValue: List<T>,
                       private val elementType: Class<T>) : PrefDelegate<List<T>>(null, prefKey) {

    /**
     * Holds the raw JSON text; its default is the serialized defaultValue.
     */
    private var gsonInternal by stringPref(prefKey, defaultValue?.toJson())

    private fun List<T>.toJson(): String {
        // The list type is built from elementType, since T itself is erased at runtime; it is
        // built again on each call.
        val listType: Type = TypeToken.getParameterized(List::class.java, elementType).type
        return gson.toJson(this, listType)
    }

    private fun String.fromJson(): List<T> {
        val listType: Type = TypeToken.getParameterized(List::class.java, elementType).type
        return gson.fromJson(this, listType)
    }

    /**
     * A null stored string yields defaultValue; otherwise the JSON is parsed with the list type
     * built from elementType, so each element is deserialized as elementType.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> = gsonInternal?.fromJson()
            ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        gsonInternal = value.toJson()
    }
}
