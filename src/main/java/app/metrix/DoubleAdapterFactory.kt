package app.metrix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal class DoubleAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try the remaining factories for every non-Double type.
        if (type != Double::class.javaPrimitiveType && type != Double::class.javaObjectType) {
            return null
        }
        // nextAdapter skips this factory, so the delegate is never this adapter again, which
        // avoids endless recursion.
        val adapter = moshi.nextAdapter<Any>(this, type, annotations)
        return DoubleAdapter(adapter)
    }

    private class DoubleAdapter(val adapter: JsonAdapter<Any>) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            // Non-number tokens such as null or strings are left to the delegate.
            if (reader.peek() != JsonReader.Token.NUMBER) {
                return adapter.fromJson(reader)
            }

            val numberString = reader.nextString()
            // Every number becomes a Double, so "3" reads as 3.0 and "3.0" as 3.0; exponent
            // forms like "1e3" are accepted by toDouble.
            return numberString.toDouble()
        }

        /**
         * Writing is untouched; only reading changes.
         */
        override fun toJson(writer: JsonWriter, value: Any?) {
            adapter.toJson(writer, value)
        }
    }
}
