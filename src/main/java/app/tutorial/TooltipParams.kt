package app.tutorial

/**
 * The constructor arguments are not stored here, so each subclass declares its own tooltipTutorial
 * and targetViewShape.
 */
sealed class TooltipParams(
    tooltipTutorial: TooltipTutorial,
    targetViewShape: TooltipShape
) {

    /**
     *  Params for an animated tutorial tooltip with screen blur
     */
    data class AnimatedBlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: TooltipShape,
        val onClicked: ((targetClicked: Boolean, tipClicked: Boolean) -> Unit)?,
        val blurColorResourceId: Int,
        val animateTimer: Long,
        val focusMargin: Int
    ) : TooltipParams(tooltipTutorial,targetViewShape)

    /**
     *  Params for a static tutorial tooltip with screen blur
     */
    data class BlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: TooltipShape,
        val onClicked: ((targetClicked: Boolean) -> Unit)?,
        val blurColorResourceId: Int
    ) : TooltipParams(tooltipTutorial,targetViewShape)

    /**
     *  Params for a static tutorial tooltip without screen blur
     */
    data class NotBlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: TooltipShape,
        val onClicked: ((targetClicked: Boolean) -> Unit)?
    ) : TooltipParams(tooltipTutorial,targetViewShape)
}
