package app.ui.widgets

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class CenterPositionScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private val snapHelper: SnapHelper,
    private val centerPositionChanged: (Int) -> Unit
) : RecyclerView.OnScrollListener() {
    /**
     * -1 ensures the first found snap position is always reported.
     */
    private var centerPosition = -1

    private fun notifyCenterPosition(position: Int) {
        centerPositionChanged(position)
        // The position is recorded only when the posted callback runs, so several scroll events
        // before it runs may post the same position more than once.
        centerPosition = position
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        snapHelper.findSnapView(layoutManager)?.let {
            val newCenterPositionCandidate = recyclerView.getChildAdapterPosition(it)
            if (newCenterPositionCandidate != centerPosition) {
                // Posting defers the callback until after the current scroll pass, so the listener
                // can safely change the RecyclerView; by then the list may have left the screen
                // (the picker's page closed), whose listener then has no views to change.
                recyclerView.post {
                    if (recyclerView.isAttachedToWindow) notifyCenterPosition(newCenterPositionCandidate)
                }
            }
        }
    }
}
