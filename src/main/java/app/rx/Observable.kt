/*
 * Sends values to a list of subscribers. The debounce, emitEvery and filter calls store settings
 * that the next lambda-based subscribe hands to the new Subscriber. Subscribing then resets those
 * settings to defaults, so each chain starts fresh.
 */
package app.rx

import app.ads.identifier.MetrixTime

abstract class Observable<T> {
    private var subscribers: MutableList<Subscriber<T>> = mutableListOf()
    private var filters: MutableList<Filter<T>> = mutableListOf()
    private var debouncer: Debouncer? = null
    private var emitEveryCount: Int = 1

    abstract fun accept(value: T)

    fun debounce(interval: MetrixTime) = apply { debouncer = Debouncer(interval) }

    fun emitEvery(count: Int) = apply { emitEveryCount = count }

    fun filter(checker: (T) -> Boolean) = apply {
        filters.add(Filter(checker))
    }

    /**
     * Each subscriber gets the value in list order. If one throws, only that subscriber's onError
     * runs, and the loop continues with the rest.
     */
    fun onNext(o: T) {
        subscribers.forEach {
            try {
                it.onNext(o)
            } catch (throwable: Throwable) {
                it.onError(throwable)
            }
        }
    }

    open fun subscribe(observer: Subscriber<T>) {
        // clear filters to reuse from the start.
        filters = mutableListOf()
        // clear debouncer to reuse from the start.
        debouncer = null
        // clear emit gap value to reuse from the start.
        emitEveryCount = 1

        subscribers.add(observer)
        try {
            observer.onSubscribe()
        } catch (throwable: Throwable) {
            observer.onError(throwable)
        }
    }

    /**
     * The arguments are evaluated before the call, so the Subscriber keeps the current filters
     * list and settings. The open subscribe then swaps in a new list instead of clearing this one,
     * so the Subscriber's filters stay intact.
     */
    fun subscribe(
        onSubscribe: (() -> Unit)? = null,
        onError: (Throwable) -> Unit,
        onNext: (T) -> Unit
    ) = subscribe(
        Subscriber(
            on = Executor(
                onSubscribe = onSubscribe,
                onNext = onNext,
                onError = onError
            ),
            filters = filters,
            debouncer = debouncer,
            emitEveryCount = emitEveryCount
        )
    )
}
