/*
 * Singleton callback for places that must accept actions but have no reaction to them.
 */
package taxi.tap30.passenger.ui.controller

import app.cyrorio.CyroRioViewModel

/**
 * Ignores every incoming [CyroRioViewModel.Action].
 */
object NoOpActionConsumer : (CyroRioViewModel.Action) -> Unit {
  override fun invoke(it: CyroRioViewModel.Action) {}
}
