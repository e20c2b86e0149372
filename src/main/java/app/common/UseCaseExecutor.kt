package app.common

import io.reactivex.Scheduler

/**
 * The scheduler a use case does its work on.
 */
fun interface UseCaseExecutor {
    fun scheduler(): Scheduler
}
