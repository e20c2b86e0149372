/*
 * Serializes a stamp's collected map as JSON. It calls collectData() on the first toJson and
 * reuses that result afterwards.
 */
package stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import metrix.internal.writeMap

internal abstract class BaseStampProvider : StampAdapter() {

    private val data by lazy {
        collectData()
    }


    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        moshi.writeMap(writer, data)
    }

}
