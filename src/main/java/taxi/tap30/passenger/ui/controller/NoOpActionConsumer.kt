package taxi.tap30.passenger.ui.controller

import app.passenger.ui.feature.ride.CyroRioViewModel

/**
 * Ignores every incoming [CyroRioViewModel.Action].
 */
object NoOpActionConsumer : (CyroRioViewModel.Action) -> Unit {
  /**
   * Used where a consumer is required but actions must have no effect.
   */
  override fun invoke(it: CyroRioViewModel.Action) {}
}
