/*
 * Helpers for the ride map overlay: one shifts a view by translation so a point on it lands on a
 * target point, and one builds a top-down fade from the theme background color.
 */
package app.navigation

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.res.ColorResources
import app.ui.widgets.getColorFromTheme
import app.util3.imperativeUiDp
import android.view.View

// Moves the marker so that its bottom tip (9dp above the bottom edge) sits on the given point.
internal fun View.updatePosition(point: Point) {
    val offsetToTip = Point((left + width / 2), (top + height - (9).imperativeUiDp))
    // Translation is added to the laid-out position, so the shift is the target minus the laid-out
    // tip. For example, a tip at (120, 83) and a target of (200, 300) give a translation of (80,
    // 217).
    val offsetPoint = Point(point.x - offsetToTip.x, point.y - offsetToTip.y)
    translationX = offsetPoint.x.toFloat()
    translationY = offsetPoint.y.toFloat()
}

/**
 * The top stop's alpha, 255 * 0.9, truncates to 229, and the bottom stop is fully transparent.
 * Both keep the theme color's RGB, so the fill fades out downward.
 */
internal fun topBackgroundGradient(context: Context): Drawable = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    intArrayOf(
        context.getColorFromTheme(ColorResources.colorBackground).let { color ->
            Color.argb(
                (255f * 0.9f).toInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
        },
        context.getColorFromTheme(ColorResources.colorBackground).let { color ->
            Color.argb(
                (255f * 0.0f).toInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
        }
    )
).apply {
    gradientType = GradientDrawable.LINEAR_GRADIENT
    shape = GradientDrawable.RECTANGLE
}
