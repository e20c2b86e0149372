/*
 * An ErrorLogger whose two methods ignore every argument and return at once.
 */
package app.ads;

public final class NoOpErrorLogger implements ErrorLogger {

    @Override
    public final void logError(Throwable t, String msg) {}

    @Override
    public final void logErrorWithRate(Throwable t, String msg, float value) {}
}
