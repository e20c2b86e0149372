/*
 * Declares start and stop operations for traces identified by name.
 */
package app.tracing;

public interface Tracer {

    void startTrace(String traceName);

    void stopTrace(String traceName);

}
