package app.rx

import app.ads.identifier.MetrixTime
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Holds a debounced stream's pending [action] and the [id] of its newest value. Each value stores a
 * fresh id and schedules a [DebounceTask] [interval] later; only the task whose id is still the
 * newest runs the action, so a burst of values yields one call, after the last of them.
 */
class Debouncer(val interval: MetrixTime) {
    @Volatile
    var id: String? = null

    @Volatile
    var action: (() -> Unit)? = null

    fun schedule(task: DebounceTask) {
        scheduler.schedule(task, interval.toMillis(), TimeUnit.MILLISECONDS)
    }

    private companion object {
        /** One background thread for all debouncers, so their actions run one after another. */
        val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor {
            Thread(it, "rx-debounce").apply { isDaemon = true }
        }
    }
}

/** Runs the debouncer's action if no newer value has come since this task was scheduled. */
class DebounceTask(private val debouncer: Debouncer, private val id: String) : Runnable {
    override fun run() {
        if (debouncer.id == id) {
            debouncer.action?.invoke()
        }
    }
}
