/*
 * Describes one tutorial step, covering click handling, the target view shape and, through the
 * nested tutorial block, the tooltip, and produces non-blurred tooltip params.
 */
package app.tutorial

class TutorialBuilder {

    var onClicked: ((Boolean) -> Unit)? = null
    private var tooltip: TooltipTutorial = TooltipTutorialBuilder().build()
    var shape: TooltipShape = TooltipShape.Rectangle()

    /**
     * Each call starts from a fresh TooltipTutorialBuilder, so a second call replaces the first
     * completely; if it is never called, every tooltip default applies, including empty text and
     * title.
     */
    fun tutorial(block: (TooltipTutorialBuilder.() -> Unit)) {
        tooltip = TooltipTutorialBuilder().also(block).build()
    }

    fun build(): TooltipParams.NotBlurredTooltipParams =
        TooltipParams.NotBlurredTooltipParams(
            tooltipTutorial = tooltip,
            targetViewShape = shape,
            onClicked = onClicked
        )

    companion object {
        operator fun invoke(block: (TutorialBuilder.() -> Unit)): TooltipParams.NotBlurredTooltipParams =
            TutorialBuilder().also(block).build()
    }
}
