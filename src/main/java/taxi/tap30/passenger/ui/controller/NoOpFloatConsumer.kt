package taxi.tap30.passenger.ui.controller

/**
 * Ignores every incoming float value.
 */
object NoOpFloatConsumer : (Float) -> Unit {
  /**
   * Used where a float listener is required but values are ignored.
   */
  override fun invoke(it: Float) {}
}
