/*
 * Builds BlurredTooltipParams from a builder block, the same way the animated builder does, but
 * without the timer or focus margin. Its onClicked callback also receives only the target flag.
 */
package app.tutorial

import app.R
import app.tutorial.TooltipParams.BlurredTooltipParams

class BlurredTooltipBuilder {
    /**
     * This field is public, unlike in the animated builder, so callers may assign a
     * TooltipTutorial directly instead of calling tutorial { }.
     */
    var tutorial: TooltipTutorial = TooltipTutorialBuilder().build()
    var onClicked: ((targetClicked: Boolean) -> Unit)? = null

    var blurColorResourceId: Int = R.color.tooltip_blur
    var shape: TooltipShape = TooltipShape.Rectangle()

    fun tutorial(block: TooltipTutorialBuilder.() -> Unit) {
        tutorial = TooltipTutorialBuilder().apply(block).build()
    }

    fun build(): BlurredTooltipParams = BlurredTooltipParams(
        tooltipTutorial = tutorial,
        targetViewShape = shape,
        onClicked = onClicked,
        blurColorResourceId = blurColorResourceId,
    )

    companion object {
        operator fun invoke(
            block: BlurredTooltipBuilder.() -> Unit,
        ): BlurredTooltipParams = BlurredTooltipBuilder().apply(block).build()
    }
}
