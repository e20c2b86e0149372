/*
 * Serializes a list of maps as one JSON array, calling collectData() afresh on every toJson; an
 * empty list yields an empty array.
 */
package stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import metrix.internal.writeMap

internal abstract class ListStampProvider : ListStampAdapter() {
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        val data = collectData()
        writer.beginArray()
        data.forEach {
            moshi.writeMap(writer, it)
        }
        writer.endArray()
    }

    abstract fun collectData(): List<Map<String, Any?>>
}
