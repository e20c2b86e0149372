package events

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import parcel.ParcelEvents
import stamp.Stamp
import java.io.IOException

/**
 * Decorates a [ParcelEvents] object with a list of [Stamp]s,
 * then it decorates the parcel json object with
 * those stamps under "metaData"
 */
internal class StampedParcel(
    parcel: ParcelEvents,
    val stamps: List<Stamp>
) : ParcelEvents(parcel.parcelId, parcel.events) {

    @Throws(IOException::class)
    override fun writeEvents(moshi: Moshi, writer: JsonWriter) {
        // Base fields are written first; the stamps follow as one "metaData" object in the same
        // JSON object.
        super.writeEvents(moshi, writer)
        writer.name("metaData")
        writer.beginObject()
        stamps.forEach {
            // Each stamp is keyed by its type's stampName; two stamps with the same name would
            // write a duplicate key.
            writer.name(it.type.stampName)
            it.toJson(moshi, writer)
        }
        writer.endObject()
    }

}
