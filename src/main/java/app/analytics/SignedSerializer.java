/*
 * Wraps versioned serializers with a header made of a UTF signature string and an int version. The
 * body is handled by the serializer that the registry returns for that version. A null stream or
 * null registry makes write do nothing and read return null.
 */
package app.analytics;

import androidx.annotation.Nullable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SignedSerializer<T> implements Serializer<T> {
	public final String signature;
	public final int version;
	public final SerializerRegistry<T> serializer;

	public SignedSerializer(String signature, int version, SerializerRegistry<T> serializer) {
		this.signature = signature;
		this.version = version;
		this.serializer = serializer;
	}

	@Override
	public void write(OutputStream out, @Nullable T item) throws IOException {
		if (out != null && serializer != null) {

			// close() is overridden to do nothing, so closing this wrapper never closes the
			// caller's stream.
			DataOutputStream dataOutputStream = new DataOutputStream(out) {

				// Keep the underlying stream open
				@Override
				public void close() {
				}
			};

			dataOutputStream.writeUTF(signature);
			dataOutputStream.writeInt(version);
			// The body is always written with this instance's own version.
			serializer.get(version).write(dataOutputStream, item);
			dataOutputStream.flush();
		}
	}

	@Nullable
	@Override
	public T read(InputStream in) throws IOException {
		if (in != null && serializer != null) {

			DataInputStream dataInputStream = new DataInputStream(in) {

				// Keep the underlying stream open
				@Override
				public void close() {
				}
			};

			String sig = dataInputStream.readUTF();
			// A mismatched signature stops the read before the version or body are touched.
			if (!signature.equals(sig)) {
				throw new IOException("Signature: " + sig + " is invalid");
			}

			int ver = dataInputStream.readInt();
			// The version comes from the stream, so data written under an older version is read
			// back with that version's serializer.
			return serializer.get(ver).read(dataInputStream);
		}
		return null;
	}
}
