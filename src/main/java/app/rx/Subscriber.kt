/*
 * Wraps one subscriber's callbacks and decides, value by value, whether to forward each one. Every
 * filter must pass first. Then a debouncer delays the value, or, when there is no debouncer, a
 * counter lets through one value in every emitEveryCount.
 */
package app.rx

import app.ads.identifier.IdGenerator

class Subscriber<T>(
    val on: Executor<T>,
    val filters: List<Filter<T>> = emptyList(),
    val debouncer: Debouncer? = null,
    val emitEveryCount: Int = 1
) {
    private var emitCount = 0
    /**
     * Reads pendingValue when the action runs, not when it is created, so it sends the latest
     * value stored.
     */
    private val debouncedAction: () -> Unit = {
        pendingValue?.let { on.onNext(it) }
    }
    private var pendingValue: T? = null

    private fun passesFilters(value: T): Boolean {
        for (filter in filters) {
            if (!filter.checker(value)) {
                return false
            }
        }

        return true
    }

    fun onError(e: Throwable) {
        on.onError(e)
    }

    fun onNext(f: T) {
        if (passesFilters(f)) {
            debouncer?.let {
                pendingValue = f
                it.action = debouncedAction

                val newDebounceId = IdGenerator.generateId()
                it.id = newDebounceId
                it.schedule(DebounceTask(it, newDebounceId))
            } ?: run {
                // without a debouncer only every emitEveryCount-th value is passed on
                emitCount += 1
                // With emitEveryCount 3, values a, b, c, d, e, f forward only c and f. A count of
                // zero or less never matches, so nothing is forwarded.
                if (emitEveryCount == emitCount) {
                    emitCount = 0
                    on.onNext(f)
                }
            }
        }
    }

    fun onSubscribe() {
        on.onSubscribe?.invoke()
    }
}
