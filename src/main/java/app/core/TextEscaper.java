/*
 * Escapes bytes into quoted-literal style text: quotes and backslash get a backslash, bytes 7 to
 * 13 get letter escapes, printable ASCII passes through, and everything else becomes a three-digit
 * octal escape.
 */
package app.core;

import com.google.android.gms.internal.measurement.y3_2;

/**
 * Utility class.
 */
public final class TextEscaper {
    /**
     * Converts a sequence of bytes into escaped human-readable text.
     *
     * @param input - byte sequence to be escaped.
     * @return human-readable escaped text.
     */
    public static String escapeBytes(y3_2 input) {
        ByteReader input2 = new ByteStringView(input);
        // Capacity assumes one char per byte; escapes take two or four chars and the builder grows
        // as needed.
        StringBuilder builder = new StringBuilder(input2.size());
        for (int i = 0; i < input2.size(); i++) {
            byte b = input2.byteAt(i);
            // Bytes 34, 39 and 92 are checked first because they are printable and would otherwise
            // pass through unescaped.
            if (b != 34) {
                if (b != (byte) 39) {
                    if (b != (byte) 92) {
                        switch (b) {
                            case (byte) 7:
                                builder.append("\\a");
                                break;
                            case (byte) 8:
                                builder.append("\\b");
                                break;
                            case (byte) 9:
                                builder.append("\\t");
                                break;
                            case (byte) 10:
                                builder.append("\\n");
                                break;
                            case (byte) 11:
                                builder.append("\\v");
                                break;
                            case (byte) 12:
                                builder.append("\\f");
                                break;
                            case (byte) 13:
                                builder.append("\\r");
                                break;
                            default:
                                // Bytes are signed, so values 128 to 255 arrive negative and are
                                // caught by b < 32; b > 126 only matches 127.
                                if (b < (byte) 32 || b > (byte) 126) {
                                    builder.append('\\');
                                    // Masking after the unsigned shift drops sign-extension bits:
                                    // byte 0x80 (-128) gives digits 2, 0, 0, so backslash 200, and
                                    // 127 gives backslash 177.
                                    builder.append((char) (((b >>> 6) & 3) + 48));
                                    builder.append((char) (((b >>> 3) & 7) + 48));
                                    builder.append((char) ((b & 7) + 48));
                                    break;
                                }
                                // Bytes 32 to 126 are appended as their ASCII character.
                                builder.append((char) b);
                                break;
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }
}
