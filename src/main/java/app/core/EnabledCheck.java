/*
 * Declares a single isEnabled query that returns a boolean.
 */
package app.core;

public interface EnabledCheck {
   boolean isEnabled();
}
