/*
 * Click handler for a tutorial tooltip that marks the tutorial fulfilled when it was not visible
 * and always hides the tooltip.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.api.Hint

internal class TutorialClickHandler(
  private val controller: GallaRoController,
  private val tutorial: Hint.Tutorial
) : (Boolean) -> Unit {
  override fun invoke(currentlyVisible: Boolean) {
    // A visible tooltip is only hidden and is not marked fulfilled.
    if (!currentlyVisible) {
      controller.gallaRoStateViewModel().tutorialFulfill(tutorial.key)
    }

    controller.gallaRoTooltip.hide(false)
  }
}
