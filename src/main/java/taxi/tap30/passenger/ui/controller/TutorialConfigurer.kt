/*
 * Fills a tooltip tutorial from a hint. It places the tooltip on top and shows the hint's
 * description, with a click handler that fulfils the tutorial and a dismissal handler on the outer
 * builder.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.api.Hint
import taxi.tap30.core.ui.tooltip.TooltipPosition
import app.tutorial.TooltipTutorialBuilder
import app.tutorial.TutorialBuilder

internal class TutorialConfigurer(
    private val tutorialBuilder: TutorialBuilder,
    private val tutorial: Hint.Tutorial,
    private val screen: GallaRoScreen
) : (TooltipTutorialBuilder) -> Unit {
    override fun invoke(it: TooltipTutorialBuilder) {
        it.onTooltipClicked = TooltipClickHandler(
            this.screen,
            this.tutorial
        )
        it.direction = TooltipPosition.TOP
        // This callback is set on the outer TutorialBuilder, not on the tooltip builder.
        this.tutorialBuilder.onClicked = TooltipDismissHandler(
            this.screen,
            this.tutorial
        )
        it.text = this.tutorial.payload.description
    }
}
