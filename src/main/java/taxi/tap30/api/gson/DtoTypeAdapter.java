/*
 * Gson adapter that unwraps one named member from the top-level JSON object and hands everything
 * else to a delegate adapter. Nested values and writes pass through unchanged, so only the
 * outermost document is unwrapped.
 */
package taxi.tap30.api.gson;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DtoTypeAdapter<T> extends TypeAdapter<T> {
    private final TypeAdapter<T> delegate;
    private final String root;

    public DtoTypeAdapter(String root, TypeAdapter<T> delegate) {
        this.root = root;
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter writer, T obj) throws IOException {
        // Writing adds no root member, so written output has the delegate's plain form rather than
        // the wrapped form that read expects at the top level.
        this.delegate.write(writer, obj);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else if (!in.getPath().equalsIgnoreCase("$")) {
            return this.delegate.read(in);
        } else {
            // Only the top-level object is unwrapped: its root member is read, everything else skipped.
            T t = null;
            // beginObject throws if the top-level value is not an object, for example a bare
            // array.
            in.beginObject();
            while (in.hasNext()) {
                String nextName = in.nextName();
                // The name match ignores case. For {"status":"ok","data":{...}}, status is skipped
                // and data is read; if the root member appears twice, the last one wins.
                if (this.root.equalsIgnoreCase(nextName)) {
                    t = this.delegate.read(in);
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            // Stays null when the object has no root member.
            return t;
        }
    }
}
