package app.state

/** No value has been set yet. */
object AbsentState : DataHolder<Nothing>() {
    override val data: Nothing? get() = null
}
