package app.state

/** The value ran out: what held one now holds none. */
object EmptyState : DataHolder2<Nothing>() {
    override val data: Nothing? get() = null
}
