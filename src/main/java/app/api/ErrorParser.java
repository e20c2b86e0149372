/*
 * Contract for turning any Throwable into a string result.
 */
package app.api;

public interface ErrorParser {
    String parse(Throwable th);
}
