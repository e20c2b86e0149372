/*
 * Converts between bytes and text in a Base64 form whose 64 symbols run '.', '/', digits, upper
 * case, then lower case, and which adds no padding. encode packs each three bytes into 24 bits and
 * writes four symbols through encodeChunk. decode reverses this with decodeChunk, so a short final
 * group decodes to fewer bytes.
 */
package app.crypt;

/**
 * Base64 variant using the "./0-9A-Za-z" alphabet.
 */
public final class CryptBase64 {
    /**
     * A symbol's index here is its 6-bit value, so '.'=0, '/'=1, '0'=2, 'A'=12, 'a'=38 and 'z'=63.
     */
    public static final char[] alphabet = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

    /**
     * Decodes count characters starting at offset; the first character holds the lowest six bits.
     */
    public static final long decodeChunk(byte[] chunk, int offset, int count) {
        int index = offset;
        int n = count;
        long retval = 0L;
        int fin = 0;
        while (n > 0) {
            n--;
            int c = chunk[index++];
            // Any character outside the alphabet, '.' included, counts as 0, so bad input decodes
            // silently instead of failing.
            long v = c == '/' ? 1L : 0L;
            if (c >= '0' && c <= '9') {
                v = c + 2 - '0';
            }
            if (c >= 'A' && c <= 'Z') {
                v = c + 12 - 'A';
            }
            if (c >= 'a' && c <= 'z') {
                v = c + 38 - 'a';
            }
            // Each symbol is placed 6 bits higher than the one before it. For "//" this gives 1 +
            // (1 << 6) = 65.
            retval += v << fin;
            fin += 6;
        }
        return retval;
    }

    /**
     * Encodes the lowest count * 6 bits of chunk, lowest six bits first.
     */
    public static final String encodeChunk(long chunk, int count) {
        long chunk1 = chunk;
        int n = count;
        StringBuffer buf = new StringBuffer(n);
        while (n > 0) {
            n--;
            buf.append(alphabet[(int) (chunk1 & 0x3fL)]);
            chunk1 >>= 6;
        }
        return buf.toString();
    }

    /**
     * Each group of four symbols becomes three bytes, with the first byte taken from the highest
     * bits.
     */
    public static byte[] decode(String str) {
        byte[] data = str.getBytes();
        int datalen = data.length;
        int i = 0;
        int j = 0;
        // The length is rounded down, so 4k+3 symbols give 3k+2 bytes and 4k+2 symbols give 3k+1.
        // With 4k+1 symbols the last one is dropped.
        byte[] out = new byte[datalen * 3 / 4];
        while (datalen >= 4) {
            long v = decodeChunk(data, i, 4);
            int n = 2;
            i += 4;
            datalen -= 4;
            while (n >= 0) {
                // When n is 2 the shift is 0, so out[j+2] gets the lowest byte and out[j] gets
                // bits 16 to 23.
                out[j + n] = (byte) (v >> 8 * (2 - n) & 0xffL);
                n--;
            }
            j += 3;
        }
        if (datalen == 3) {
            long v = decodeChunk(data, i, 3);
            int n = 1;
            while (n >= 0) {
                out[j + n] = (byte) (v >> 8 * (1 - n) & 0xffL);
                n--;
            }
        }
        // Two leftover symbols hold one byte. For example "//" decodes to 65.
        if (datalen == 2) {
            out[j] = (byte) (decodeChunk(data, i, 2) & 0xffL);
        }
        return out;
    }

    /**
     * A leftover of one byte gives two symbols and two bytes give three. For example, the byte 65
     * becomes "//".
     */
    public static String encode(byte[] data) {
        int datalen = data.length;
        // This reserves four symbols for each started group of three bytes, which is an upper
        // bound.
        StringBuffer buf = new StringBuffer((datalen + 2) / 3 << 2);
        int i = 0;
        while (datalen >= 3) {
            // The masks stop sign extension, so bytes above 127 keep their place in the 24 bits.
            int n = (data[i] & 0xff) << 16 | (data[i + 1] & 0xff) << 8 | data[i + 2] & 0xff;
            i += 3;
            datalen -= 3;
            buf.append(encodeChunk(n, 4));
        }
        if (datalen == 2) {
            int n = (data[i] & 0xff) << 8 | data[i + 1] & 0xff;
            buf.append(encodeChunk(n, 3));
        }
        if (datalen == 1) {
            int n = data[i] & 0xff;
            buf.append(encodeChunk(n, 2));
        }
        return buf.toString();
    }
}
