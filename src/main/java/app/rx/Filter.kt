/*
 * Wraps a predicate that Subscriber checks before forwarding a value.
 */
package app.rx

class Filter<T>(
    val checker: (T) -> Boolean
)
