package app.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Static helpers for closing resources without losing an exception that is already in flight.
 */
public final class CloseUtils {

    // Closes the resource; a failure while closing is attached to the pending cause instead of replacing it.
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            // With no pending cause, a failure from close propagates to the caller unchanged.
            if (cause == null) {
                closeable.close();
            } else {
                // The close failure is swallowed here so the caller can go on to rethrow the
                // original cause.
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    kotlin.ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        }
    }
}
