package app.passenger

import preferences.PrefStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Reads and writes a string entry of the given store under a fixed key.
class EncryptedPhoneNumberProperty(
    private val prefStore: PrefStore,
    private val prefKey: String,
    private val defaultValue: String
) : ReadWriteProperty<Any?, String?> {
    /**
     * Returns defaultValue when the store holds nothing under prefKey.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        prefStore.getData(prefKey, String::class.java, defaultValue)

    /**
     * A null value is handed to the store as it is, not turned into defaultValue.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) =
        prefStore.setData(prefKey, String::class.java as Class<String?>, value)
}
