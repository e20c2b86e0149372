/*
 * Writes collectData() as one JSON object and collects again on every toJson call, with no
 * caching.
 */
package stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import metrix.internal.writeMap

internal abstract class MapStampProvider : StampAdapter() {
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        val data = collectData()
        moshi.writeMap(writer, data)
    }
}
