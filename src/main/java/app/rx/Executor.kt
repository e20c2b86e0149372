/*
 * Holds a subscriber's callbacks; only the subscribe callback is optional.
 */
package app.rx

data class Executor<T>(
    val onSubscribe: (() -> Unit)? = null,
    val onNext: (T) -> Unit,
    val onError: (Throwable) -> Unit
)
