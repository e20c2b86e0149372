package app.storage

import android.util.Base64
import preferences.PrefStore
import storage.ObjectDataStore
import storage.Serializer

/**
 * Keeps whole objects in the preference store: each is serialized to bytes and stored as a Base64
 * string under its key.
 */
class PrefObjectDataStore(
    private val prefStore: PrefStore,
    private val serializer: Serializer
) : ObjectDataStore {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(key: String, type: Class<T>, defaultValue: T?): T {
        val encoded = prefStore.getData(key, String::class.java, null) ?: return defaultValue as T
        return runCatching { serializer.deserialize(Base64.decode(encoded, Base64.NO_WRAP), type) }
            .getOrNull() ?: defaultValue as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> setData(key: String, type: Class<T>, value: T) {
        val encoded = value?.let { Base64.encodeToString(serializer.serialize(it, type), Base64.NO_WRAP) }
        prefStore.setData(key, String::class.java as Class<String?>, encoded)
    }
}
