/*
 * A DataHolder whose data is always the stored value.
 */
package app.state

/** Holds [value]. */
class ValueState<out T>(val value: T) : DataHolder<T>() {
    /**
     * Narrows T? to T, so data is null only when T is nullable.
     */
    override val data: T get() = value
}
