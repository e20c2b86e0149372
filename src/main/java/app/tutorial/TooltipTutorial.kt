/*
 * Immutable set of text, styling, placement and click settings for one tutorial tooltip;
 * TooltipTutorialBuilder.build fills every field, supplying defaults for any left unset.
 */
package app.tutorial

import taxi.tap30.core.ui.tooltip.TooltipPosition

data class TooltipTutorial(
    val backgroundColorResourceId: Int,
    val textColorResourceId: Int,
    val textSize: Float,
    val text: String,
    val textGravity: Int,
    val titleSize: Float,
    val title: String,
    val titleGravity: Int,
    val direction: TooltipPosition,
    val margin: Int,
    val onTooltipClicked: (() -> Unit)?,
    val sequence: String,
    val totalTutorial: String,
    val closeIcon: Boolean,
)
