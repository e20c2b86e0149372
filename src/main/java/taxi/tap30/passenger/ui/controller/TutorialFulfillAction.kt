/*
 * Marks the given tutorial fulfilled in the controller's state view model, keyed by the tutorial
 * key.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.api.Hint

internal class TutorialFulfillAction(
  private val controller: GallaRoController,
  private val tutorial: Hint.Tutorial
) : Function0<Unit> {
  override fun invoke() {
    controller.gallaRoStateViewModel().tutorialFulfill(tutorial.key)
  }
}
