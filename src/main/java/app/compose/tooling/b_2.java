/*
 * Holds one static helper that returns null for any group given.
 */
package app.compose.tooling;

public final class b_2 {
    public static Object a(CompositionGroup group) {
        return null;
    }
}
