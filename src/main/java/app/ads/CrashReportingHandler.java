/*
 * Uncaught-exception handler that first passes the crash to a reporter, then in every case
 * forwards it to the previously installed handler, if there is one.
 */
package app.ads;

import com.google.android.gms.internal.ads.s_2;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {

    public final s_2 reporter;
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashReportingHandler(s_2 reporter, Thread.UncaughtExceptionHandler previousHandler) {
        this.reporter = reporter;
        this.previousHandler = previousHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            this.reporter.zza(thread, throwable);
        } catch (Throwable throwable2) {
            // The finally block runs the previous handler even if logging the reporter's failure
            // throws; the reporter's own exception is dropped, and the return skips the second
            // forwarding below.
            try {
                AdLogger.logError("AdMob exception reporter failed reporting the exception.");
            } finally {
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, throwable);
                }
            }
            return;
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
