/*
 * Builds AnimatedBlurredTooltipParams from a Kotlin builder block: callers set the public fields,
 * optionally call tutorial { }, and build() copies every value into the params. The companion
 * invoke lets callers write AnimatedTooltipBuilder { ... } to get the params in one step.
 */
package app.tutorial

import app.R
import app.tutorial.TooltipParams.AnimatedBlurredTooltipParams

class AnimatedTooltipBuilder {
    /**
     * Private, so it can only be set through tutorial { }. If that is never called, a default
     * TooltipTutorialBuilder result is used.
     */
    private var tutorial: TooltipTutorial = TooltipTutorialBuilder().build()
    var onClicked: ((targetClicked: Boolean, tipClicked: Boolean) -> Unit)? = null

    var blurColorResourceId: Int = R.color.tooltip_blur
    var animateTimer: Long = 2000L
    var shape: TooltipShape = TooltipShape.Rectangle()
    var focusMargin: Int = 0

    /**
     * Each call replaces the whole tutorial with a fresh build. Earlier calls are not merged.
     */
    fun tutorial(block: TooltipTutorialBuilder.() -> Unit) {
        tutorial = TooltipTutorialBuilder().apply(block).build()
    }

    fun build(): AnimatedBlurredTooltipParams = AnimatedBlurredTooltipParams(
        tooltipTutorial = tutorial,
        targetViewShape = shape,
        onClicked = onClicked,
        blurColorResourceId = blurColorResourceId,
        animateTimer = animateTimer,
        focusMargin = focusMargin,
    )

    companion object {
        operator fun invoke(
            block: AnimatedTooltipBuilder.() -> Unit,
        ): AnimatedBlurredTooltipParams = AnimatedTooltipBuilder().apply(block).build()
    }
}
