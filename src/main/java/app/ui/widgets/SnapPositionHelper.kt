/*
 * Limits a fling to one item. The target is the snapped view's neighbour in the fling direction,
 * clamped to the adapter range, or NO_POSITION when nothing is snapped.
 */
package app.ui.widgets

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import kotlin.math.max
import kotlin.math.min

class SnapPositionHelper : LinearSnapHelper() {

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val snap = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        var snapPos = layoutManager.getPosition(snap)
        var offset = RecyclerView.NO_POSITION

        if (layoutManager.canScrollHorizontally()) {
            // Negative velocity steps back one item; zero or positive velocity steps forward one.
            offset = if (velocityX < 0) snapPos - 1 else snapPos + 1
        }
        if (layoutManager.canScrollVertically()) {
            snapPos = if (velocityY < 0) snapPos - 1 else snapPos + 1
            offset = snapPos
        }

        // If neither axis scrolls, offset stays -1 and clamps to 0. When snapped at 4 of 5 items,
        // a forward fling gives 5, which clamps to 4.
        return min(layoutManager.itemCount - 1, max(offset, 0))
    }
}
