/*
 * Writes a parcel's events to JSON through Moshi. The nested adapter opens an object, and the
 * parcel fills it with an "events" array. Parsing goes through readParcel, and parcelId is never
 * written.
 */
package parcel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import events.ParcelEvent

internal open class ParcelEvents(
    val parcelId: String,
    val events: List<ParcelEvent>
) {
    open fun writeEvents(moshi: Moshi, writer: JsonWriter) {
        val adapter = moshi.adapter(ParcelEvent::class.java)
        writer.name("events")
        writer.beginArray()
        events.forEach {
            adapter.toJson(writer, it)
        }
        writer.endArray()
    }

    open class ParcelJsonAdapter(private val moshi: Moshi) : JsonAdapter<ParcelEvents>() {
        open fun readParcel(): ParcelEvents {
            throw NotImplementedError("Parcel Json parsing is not supported")
        }

        /**
         * Never reads from the reader; the base readParcel throws NotImplementedError unless a
         * subclass overrides it.
         */
        override fun fromJson(reader: JsonReader): ParcelEvents {
            return readParcel()
        }

        /**
         * A null writer writes nothing, while a null value produces an empty object {}.
         */
        override fun toJson(writer: JsonWriter?, value: ParcelEvents?) {
            writer?.apply {
                beginObject()
                value?.writeEvents(moshi, writer)
                endObject()
            }
        }
    }

    companion object
}
