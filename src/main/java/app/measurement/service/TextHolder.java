/*
 * Wraps a single immutable string, and the static getValue reads it from a given holder.
 */
package app.measurement.service;

public final class TextHolder {
    public final String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public static String getValue(TextHolder holder) {
        return holder.value;
    }
}
