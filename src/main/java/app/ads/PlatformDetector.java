/*
 * Probes at class initialisation for libcore.io.Memory and org.robolectric.Robolectric; isAndroid
 * is true only when the first loads and the second does not.
 */
package app.ads;

public final class PlatformDetector {

    public static final Class<?> memoryClass;
    public static final boolean isRobolectric;

    public static boolean isAndroid() { return memoryClass != null && !isRobolectric; }

    static {
        memoryClass = loadClass("libcore.io.Memory");
        isRobolectric = loadClass("org.robolectric.Robolectric") != null;
    }

    public static <T> Class<T> loadClass(String className) {
        try {
            Class<?> classLoad = Class.forName(className);
            return (Class<T>)classLoad;
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static Class<?> getMemoryClass() { return memoryClass; }
}
