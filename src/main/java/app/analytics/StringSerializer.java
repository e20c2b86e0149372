/*
 * Turns a string into its UTF-8 bytes for writing, and reads the remaining bytes of a stream back
 * into a string.
 */
package app.analytics;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StringSerializer implements Serializer<String> {
	@Override
	public void write(OutputStream out, @Nullable String item) throws IOException {
		// A null item writes nothing at all.
		if (out != null && item != null) {
			byte[] b = item.getBytes("utf-8");
			out.write(b, 0, b.length);
		}
	}

	@Override
	public String read(InputStream in) throws IOException {
		if (in == null) return null;

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The read copies until the end of the stream, so the string must be the last thing in it.
		StreamUtil.copy(in, out);
		// The no-argument toString() decodes the bytes with the platform default charset.
		return out.toString();
	}
}
