/*
 * Class with no state and one eagerly created shared instance.
 */
package app.singleton;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();
}
