/*
 * One test on a primitive int, so callers avoid boxing to Integer.
 */
package app.core;

public interface IntPredicate {
    boolean matches(int i);
}
