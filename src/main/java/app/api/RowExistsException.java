/*
 * Checked exception with a fixed message, signalling that a row already exists in the database.
 */
package app.api;

public final class RowExistsException extends Exception {
    public RowExistsException() {
        super("row exist in db");
    }
}
