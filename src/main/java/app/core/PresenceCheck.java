/*
 * Declares a single isPresent query that returns a boolean.
 */
package app.core;

public interface PresenceCheck {
	boolean isPresent();
}
