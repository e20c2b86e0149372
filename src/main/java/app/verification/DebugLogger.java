/*
 * Sink for tagged debug messages; each implementation decides where they go.
 */
package app.verification;

public interface DebugLogger {
    void debug(String tag, String message);
}
