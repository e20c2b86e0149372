/*
 * Configures a tutorial tooltip: clicking the tooltip fulfills the tutorial, it points up, it
 * shows the hint description, and the builder gets a click handler.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.api.Hint

import app.common.ui.tooltip.dsl.TooltipBuilder
import app.common.ui.tooltip.dsl.TooltipDirection
import app.common.ui.tooltip.dsl.TutorialTooltip

internal class TutorialTooltipConfigurer(
  private val builder: TooltipBuilder,
  private val tutorial: Hint.Tutorial,
  private val controller: GallaRoController
) : (TutorialTooltip) -> Unit {
  override fun invoke(tooltip: TutorialTooltip) {
    with(tooltip) {
      // The tooltip-level click always fulfills. The builder-level handler set below only fulfills
      // when the tooltip is not visible.
      onTooltipClicked = TutorialFulfillAction(controller, this@TutorialTooltipConfigurer.tutorial)
      direction = TooltipDirection.TOP
    }

    builder.onClicked = TutorialClickHandler(controller, tutorial)
    // The text comes from the hint payload.
    tooltip.text = tutorial.payload.description
  }
}
