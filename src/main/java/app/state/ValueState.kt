package app.state

/** Holds [value]. */
class ValueState<out T>(val value: T) : DataHolder2<T>() {
    override val data: T get() = value
}
