package scheduler

import io.reactivex.Completable

/** Starts or stops the polling of a ride's status, as work done when the result is subscribed. */
interface RidePollingRxScheduler<T> {
    fun schedule(bundle: T): Completable

    fun cancel(): Completable
}
