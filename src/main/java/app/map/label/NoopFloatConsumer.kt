package app.map.label

/**
 * A no-op implementation of (Float) -> Unit that ignores any input value and performs no action.
 */
object NoopFloatConsumer : Function1<Float, Unit> {

    /**
     * No-op invocation that ignores the provided float and performs no action.
     *
     * @param value The ignored value.
     */
    override fun invoke(value: Float): Unit {}
}
