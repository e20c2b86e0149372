package app.common

import io.reactivex.Scheduler

/**
 * The scheduler a use case hands its result back on.
 */
fun interface PostExecutionThread {
    fun scheduler(): Scheduler
}
