/*
 * Digit-string transforms and two small helpers. scrambleDigits and spreadDigits each turn digits,
 * singly or in pairs, into decimal numbers that are concatenated. buildIdentifier feeds a digit
 * string built from a fixed byte array through both and reads the output two digits at a time as
 * character codes. md5Hex and toLongList stand apart from that chain.
 */
package app.push.internal;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class HashUtils {

    /**
     * An even index gives n+(n<<n) then n<<n. An odd index gives |n-m| then n+|n-m|, with m the
     * digit at index 4 minus the current index. The last char is copied and followed by "0". For
     * "12345" the parts are 32, 24, 2724, 26 and 50, giving "322427242650".
     */
    public static String scrambleDigits(String string) {

        if (string == null || string.isEmpty()) return "";

        StringBuilder builder = new StringBuilder();

        char[] characters = string.toCharArray();

        for (int outerLoopIndex = 0; outerLoopIndex < characters.length; outerLoopIndex++) {

            if (outerLoopIndex % 2 == 0 && outerLoopIndex < characters.length - 1) {

                int firstValue = Character.getNumericValue(characters[outerLoopIndex]) + (Character.getNumericValue(characters[outerLoopIndex]) << Character.getNumericValue(characters[outerLoopIndex]));
                int secondValue = Character.getNumericValue(characters[outerLoopIndex]) << Character.getNumericValue(characters[outerLoopIndex]);

                builder.append(firstValue);
                builder.append(secondValue);

            } else if (outerLoopIndex < characters.length - 1) {

                int firstValue = Character.getNumericValue(characters[outerLoopIndex]) - Character.getNumericValue(characters[4 - outerLoopIndex]);
                int secondValue = Character.getNumericValue(characters[outerLoopIndex]) + Math.abs(Character.getNumericValue(characters[outerLoopIndex]) - Character.getNumericValue(characters[4 - outerLoopIndex]));

                builder.append(Math.abs(firstValue));
                builder.append(secondValue);

            } else {

                builder.append(characters[outerLoopIndex]);
                builder.append("0");
            }
        }

        return builder.toString();
    }

    /**
     * Hashes the bytes in the platform default charset. Signum 1 keeps the BigInteger
     * non-negative, and since toString(16) drops leading zeros, the loop pads back to 32 hex
     * digits. Returns an empty string if MD5 is unavailable.
     */
    public static String md5Hex(String string) {

        String hex = "";

        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");

            digest.update(string.getBytes());

            BigInteger bigInt = new BigInteger(1, digest.digest());

            StringBuilder hash = new StringBuilder(bigInt.toString(16));

            while (hash.length() < 32) {

                hash.insert(0, "0");
            }

            hex = hash.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return hex;
    }

    public static List<Long> toLongList(long[] array) {
        List<Long> result = new ArrayList<>();
        for (long value : array) {
            result.add(value);
        }
        return result;
    }

    /**
     * Walks in steps of two. Pairs starting at index 0 or 2 give a*b then b, and pairs at 4 or 6
     * give a*b+1 then b. From index 8 on, or for an unpaired last digit, only a*6 then "0" is
     * written, skipping the pair's second digit. For "12345" the parts are 22, 124 and 300, so
     * "22124300".
     */
    public static String spreadDigits(String string) {

        if (string == null || string.isEmpty()) return "";

        StringBuilder builder = new StringBuilder();

        char[] characters = string.toCharArray();

        for (int outerLoopIndex = 0; outerLoopIndex < characters.length; outerLoopIndex += 2) {

            if (outerLoopIndex < 4 && (outerLoopIndex + 1) < characters.length) {

                int firstValue = Character.getNumericValue(characters[outerLoopIndex]) *
                        Character.getNumericValue(characters[outerLoopIndex + 1]);
                int secondValue = Character.getNumericValue(characters[outerLoopIndex + 1]);

                builder.append(firstValue);
                builder.append(secondValue);

            } else if (outerLoopIndex < 8 && (outerLoopIndex + 1) < characters.length) {

                int firstValue = Character.getNumericValue(characters[outerLoopIndex]) * Character.getNumericValue(characters[outerLoopIndex + 1]) + 1;
                int secondValue = Character.getNumericValue(characters[outerLoopIndex + 1]);

                builder.append(firstValue);
                builder.append(secondValue);

            } else {

                int firstValue = Character.getNumericValue(characters[outerLoopIndex]) * 6;

                builder.append(firstValue);
                builder.append("0");
            }
        }

        return builder.toString();
    }

    public final String buildIdentifier() {
        StringBuilder stringBuilder = new StringBuilder();

        byte[] bytes = new byte[]{48, 48, 48, 48, 48};

        for (int i = 0; i < bytes.length; i++) {
            // Each byte is taken as a char, and its Character.getNumericValue is appended in
            // decimal.
            stringBuilder.append(Integer.toString(Character.getNumericValue(bytes[i])));
        }

        String result1 = spreadDigits(scrambleDigits(stringBuilder.toString()));
        char[] identifiers = result1.toCharArray();
        StringBuilder builder = new StringBuilder();

        // every pair of digits is one character code
        for (int i = 0; i < identifiers.length; i += 2) {
            // An odd-length result drops its last digit; each two-digit value, such as 72, becomes
            // the char with that code.
            if (i + 1 < identifiers.length) {
                String derivation = "" + identifiers[i] + identifiers[i + 1];
                int ch = Integer.parseInt(derivation);
                builder.append(Character.toString((char) ch));
            }
        }

        return builder.toString();
    }
}
