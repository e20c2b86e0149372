package app.metrix

import android.os.Handler
import android.os.Looper

class UiThreadExecutor : NamedScheduledExecutor("ui thread") {
    /**
     * Each call creates a new Handler on the main looper, so the command runs on the UI thread and
     * not on this executor's pool.
     */
    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post {
            runSafely(
                command,
                this
            )
        }
    }

    companion object {
        /**
         * Run the command in safe mode, any exception occurred during execution will be reported
         * to crash reporter.
         */
        private fun runSafely(command: Runnable, executor: UiThreadExecutor) {
            try {
                // A throwable thrown here is reported instead of crashing the main thread.
                command.run()
            } catch (any: Throwable) {
                CrashReporter.reportUnhandled(
                    executor.name,
                    any
                )
            }
        }
    }
}
