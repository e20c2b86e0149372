/*
 * Checked exception with a fixed message, raised when no active prebook is found.
 */
package app.api;

public final class ActivePrebookNotFoundException extends Exception {
    public ActivePrebookNotFoundException() {
        super("Active Prebook is not found");
    }
}
