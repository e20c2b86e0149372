/*
 * Static helpers in a scripting style: length, first and last, truthiness tests, membership
 * checks, formatting and list mapping. The isTruthy overloads define what counts as false for each
 * type, and or, not and assertv build on them. Which overload applies depends on the argument's
 * static type. A String "null" is false under isTruthy(String) but true once it is passed as an
 * Object.
 */
package app.util2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Utils {

    @FunctionalInterface
    public interface Mapper<T, K> {
        T action(K input);
    }

    public static void pass() {
    }

    public static int len(Collection collection) {
        return collection.size();
    }

    public static int len(String str) {
        return str.length();
    }

    public static int len(boolean[] booleans) {
        return booleans.length;
    }

    public static int len(int[] ints) {
        return ints.length;
    }

    public static int len(double[] doubles) {
        return doubles.length;
    }

    public static int len(float[] floats) {
        return floats.length;
    }

    /**
     * An empty argument list makes the index -1, which throws ArrayIndexOutOfBoundsException.
     * last(List) and first throw IndexOutOfBoundsException on an empty list.
     */
    public static <T> T last(T... values) {
        return values[len(values) - 1];
    }

    public static int len(Object[] values) {
        return values.length;
    }

    public static <T> T last(List<T> list) {
        return list.get(len(list) - 1);
    }

    public static <T> T first(List<T> list) {
        return list.get(0);
    }

    /**
     * Returns the first string that isTruthy(String) accepts; if none is accepted, the last argument
     * is returned as is, which may be null, empty or "null".
     */
    public static String or(String... values) {
        // Checks values from left to right. Example: or(null, "", "x") returns "x". or("null", "")
        // returns "", because nothing passes and the last value comes back unchanged.
        for (String value : values) {
            if (isTruthy(value)) {
                return value;
            }
        }
        return last(values);
    }

    public static boolean isTruthy(Map map) {
        // A null map or one with no keys counts as false.
        return map != null && !map.keySet().isEmpty();
    }

    private static final Random RANDOM = new Random();

    /**
     * Draws from a shared generator, so each call gives an independent result.
     */
    public static boolean trueWithProbability(double probability) {
        // nextDouble yields a value in [0, 1), so a probability of 0 or less is never true and 1
        // or more is always true. With 0.25, about a quarter of calls return true.
        return RANDOM.nextDouble() < probability;
    }

    public static boolean falseWithProbability(double probability) {
        // Returns true when the draw exceeds probability. With 0.3, roughly seven calls in ten
        // return true.
        return new Random(System.currentTimeMillis()).nextDouble() > probability;
    }

    /**
     * range(3) gives {0, 1, 2}, and n of 0 gives an empty array. A negative n throws
     * NegativeArraySizeException.
     */
    public static int[] range(int n) {
        int[] ints = new int[n];
        for (int i = 0; i < n; i++) {
            ints[i] = i;
        }
        return ints;
    }

    public static <T> boolean isIn(T target, T... values) {
        for (T value : values) {
            // Each element's own equals is called, so a null element throws NullPointerException
            // when reached. A null target just never matches.
            if (value.equals(target)) {
                return true;
            }
        }
        return false;
    }

    public static <T> boolean isIn(T target, Collection<T> objects) {
        for (T object : objects) {
            if (object.equals(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the String rules, so null, "" and "null" all make this return true.
     */
    public static boolean not(String value) {
        return !isTruthy(value);
    }


    /**
     * Only null returns true here. Any other object, including Boolean.FALSE typed as Object,
     * returns false.
     */
    public static boolean not(Object value) {
        return !isTruthy(value);
    }

    public static boolean isTruthy(Boolean b) {
        return b != null && b;
    }

    public static boolean not(Boolean b) {
        return !Utils.isTruthy(b);
    }

    public static boolean isTruthy(Number value) {
        return value != null && !value.equals(0);
    }

    public static boolean isTruthy(int value) {
        return value != 0;
    }

    public static boolean isTruthy(long value) {
        return value != 0;
    }

    public static boolean isTruthy(Object value) {
        return value != null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    // Null, empty and the literal text "null" all count as false.
    public static boolean isTruthy(String value) {
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    // True when the value holds at least one character other than whitespace.
    public static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isTruthy(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * Only null fails, since the call resolves to isTruthy(Object); false or 0 passed as an Object
     * still pass.
     */
    public static void assertv(Object value) {
        if (!isTruthy(value)) {
            throw new IllegalStateException("Unable to assert condition true");
        }
    }

    /**
     * String.format without a locale uses the default format locale, which can change digits and
     * separators. A format with more specifiers than args throws MissingFormatArgumentException.
     */
    public static String sf(String format, Object... args) {
        return String.format(format, args);
    }

    public static String format(String format, Object... args) {
        return sf(format, args);
    }


    /**
     * Calls mapper once per element in iteration order and collects the results into a new
     * ArrayList. An empty iterable gives an empty list.
     */
    public static <T, K> ArrayList<T> forMap(Iterable<K> values, Mapper<T, K> mapper) {
        ArrayList<T> list = new ArrayList<>();
        for (K value : values) {
            list.add(mapper.action(value));
        }
        return list;
    }
}
