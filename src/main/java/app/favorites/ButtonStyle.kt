package app.favorites

import app.res.R

/**
 * The FABs button styles.
 */
sealed class ButtonStyle(open val clickRes: Int, open val color: GradientColors) {

    /**
     * The normal (default) button style.
     */
    data class NormalButtonStyle(
        override val clickRes: Int = R.drawable.fab_normal,
        override val color: GradientColors = GradientColors.NormalColors()
    ) : ButtonStyle(clickRes, color)

    /**
     * The promoted button style.
     */
    data class PromotedButtonStyle(
        override val clickRes: Int = R.drawable.fab_promote,
        override val color: GradientColors = GradientColors.PromotedColors()
    ) : ButtonStyle(clickRes, color)

}
