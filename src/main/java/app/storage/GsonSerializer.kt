/*
 * Adapts Gson to the storage Serializer using UTF-8 bytes.
 */
package app.storage

import com.google.gson.Gson
import storage.Serializer

/** Turns objects into UTF-8 JSON bytes and back. */
class GsonSerializer(private val gson: Gson) : Serializer {

    /**
     * The explicit type guides Gson when writing the object.
     */
    override fun <T> serialize(obj: T, type: Class<T>): ByteArray =
        gson.toJson(obj, type).toByteArray(Charsets.UTF_8)

    /**
     * Decodes with the same charset serialize used; Gson throws on malformed JSON.
     */
    override fun <T> deserialize(bytes: ByteArray, type: Class<T>): T =
        gson.fromJson(String(bytes, Charsets.UTF_8), type)
}
