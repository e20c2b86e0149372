/*
 * Computes MD5 digests of a string or of a file's contents and renders them as uppercase
 * hexadecimal text.
 */
package analytics6;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class HashUtils {

	public static String getHex(final byte[] raw) {
		if (raw == null) {
			return null;
		}
		final StringBuilder hex = new StringBuilder(2 * raw.length);
		for (final byte b : raw) {
			// Each byte yields two characters, high nibble first, so the byte 0x3A becomes "3A".
			hex.append("0123456789ABCDEF".charAt((b & 0xF0) >> 4)).append("0123456789ABCDEF".charAt((b & 0x0F)));
		}
		return hex.toString();
	}


	public static String getMD5Checksum(final String string) throws Exception {
		final MessageDigest md = MessageDigest.getInstance("MD5");
		// getBytes uses the platform default charset, so for non-ASCII text the digest depends on
		// that charset.
		md.update(string.getBytes());
		final byte[] digest = md.digest();
		return getHex(digest);
	}

	public static String getMD5Checksum(final File file) throws Exception {
		// Directories and missing paths give null instead of throwing.
		if (!file.isFile()) {
			return null;
		}
		final InputStream fis = new FileInputStream(file);
		try {
			final byte[] buffer = new byte[1024];
			final MessageDigest md = MessageDigest.getInstance("MD5");
			int numRead;
			do {
				numRead = fis.read(buffer);
				// Only positive counts feed the digest; the loop ends when read returns -1 at end
				// of stream.
				if (numRead > 0) {
					md.update(buffer, 0, numRead);
				}
			} while (numRead != -1);
			final byte[] digest = md.digest();
			return getHex(digest);
		} finally {
			// Runs even if a read throws, so the stream is always closed.
			fis.close();
		}
	}

}
