/*
 * Holds only a singleton INSTANCE, created when the class loads, and has no state or behaviour of
 * its own.
 */
package app.properties;

public final class ReflectionHolder {
   public static final ReflectionHolder INSTANCE = new ReflectionHolder();
}
