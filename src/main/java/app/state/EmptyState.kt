package app.state

/** The value ran out: what held one now holds none. */
object EmptyState : DataHolder<Nothing>() {
    override val data: Nothing? get() = null
}
