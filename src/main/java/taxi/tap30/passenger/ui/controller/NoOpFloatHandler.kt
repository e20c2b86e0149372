package taxi.tap30.passenger.ui.controller

/**
 * Stands in where a Float callback is required but nothing should happen.
 */
internal object NoOpFloatHandler : (Float) -> Unit {
    // The reported value is deliberately ignored.
    override fun invoke(value: Float) {

    }
}
