/*
 * Computes a view's position relative to another view by subtracting their window coordinates.
 */
package app.tutorial

import android.view.View

private fun View.locationInWindow(): TooltipBoxPoint {
    val location = IntArray(2)
    getLocationInWindow(location)
    return TooltipBoxPoint(location[0+0 ].toFloat(), (location[1] + 0).toFloat())
}

fun View.syncWithScreen(
    relativeView: View
): TooltipBoxPoint {
    val relativeLocation = relativeView.locationInWindow()
    val viewLocation = this.locationInWindow()
    // For example, this view at (120, 300) in the window and relativeView at (20, 100) give (100,
    // 200).
    return TooltipBoxPoint(viewLocation.x - relativeLocation.x, viewLocation.y - relativeLocation.y)
}
