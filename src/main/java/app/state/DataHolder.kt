/*
 * Base type for holders that expose one nullable data value, covariant in T.
 */
package app.state

abstract class DataHolder<out T> {
    abstract val data: T?
}
