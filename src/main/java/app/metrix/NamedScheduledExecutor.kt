/*
 * A thread pool executor whose name is used in crash reports. Tasks run through it that fail or
 * are cancelled are reported under that name.
 */
package app.metrix

import app.ads.identifier.MetrixTime
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A scheduled executor that reports any exception to crash reporter.
 */
open class NamedScheduledExecutor(val name: String, corePoolSize: Int = 1) : ScheduledThreadPoolExecutor(corePoolSize) {
    fun scheduleDelayed(delay: MetrixTime, f: () -> Unit) {
        schedule(Runnable { f() }, delay.toMillis(), TimeUnit.MILLISECONDS)
    }

    /**
     * Tasks run through schedule or submit are wrapped in a Future that captures their exception,
     * so t stays null. Reading a completed Future brings out the real cause, and a cancellation is
     * reported as such. An interrupt only restores the interrupt flag.
     */
    override fun afterExecute(runnable: Runnable, t: Throwable?) {
        super.afterExecute(runnable, t)
        var any = t
        if (t == null && runnable is Future<*>) {
            try {
                if (runnable.isDone) {
                    runnable.get()
                }
            } catch (ce: CancellationException) {
                any = ce
            } catch (ee: ExecutionException) {
                any = ee.cause
            } catch (ie: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
        if (any != null) {
            CrashReporter.reportUnhandled(name, any)
        }
    }
}
