package app.state

/** No value has been set yet. */
object AbsentState : DataHolder2<Nothing>() {
    override val data: Nothing? get() = null
}
