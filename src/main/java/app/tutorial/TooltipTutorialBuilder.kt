/*
 * Mutable builder that collects tooltip settings through its var properties and turns them into an
 * immutable TooltipTutorial; it is the receiver in TutorialBuilder.tutorial blocks, so callers
 * assign only the values that differ from the defaults.
 */
package app.tutorial

import android.view.Gravity
import app.resources3.ColorRes
import app.ui.widgets.getDp
import taxi.tap30.core.ui.tooltip.TooltipPosition

class TooltipTutorialBuilder {
    var onTooltipClicked: (() -> Unit)? = null
    var backgroundColorResourceId: Int = ColorRes.tooltip_background
    var textColorResourceId: Int = ColorRes.tooltip_textcolor
    var textSize = DEFAULT_TEXT_SIZE
    var text: String = DEFAULT_TEXT
    var textGravity = Gravity.START
    var titleSize = DEFAULT_TITLE_SIZE
    var title: String = DEFAULT_TEXT
    var titleGravity = Gravity.START
    var sequence: String = DEFAULT_TEXT
    var totalTutorial: String = DEFAULT_TEXT
    var direction: TooltipPosition = TooltipPosition.TOP
    /**
     * Evaluated each time a builder is created, so this default comes from getDp(16) at that
     * moment rather than from a compile-time constant.
     */
    var margin: Int = getDp(16)
    var closeIcon: Boolean = true
    /**
     * Copies the current values field by field, so later assignments on the builder do not change
     * a TooltipTutorial that was already built.
     */
    fun build(): TooltipTutorial = TooltipTutorial(
        backgroundColorResourceId = backgroundColorResourceId,
        textColorResourceId = textColorResourceId,
        textSize = textSize,
        text = text,
        textGravity = textGravity,
        titleSize = titleSize,
        title = title,
        titleGravity = titleGravity,
        direction = direction,
        margin = margin,
        onTooltipClicked = onTooltipClicked,
        sequence = sequence,
        totalTutorial = totalTutorial,
        closeIcon = closeIcon
    )

    companion object {
        const val DEFAULT_TEXT_SIZE = 14f
        const val DEFAULT_TEXT = ""
        const val DEFAULT_TITLE_SIZE = 16f

    }

}
