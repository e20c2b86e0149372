/*
 * Centers list items in a RecyclerView. When a scroll comes to rest, or when scrollTo is called,
 * the child whose center is nearest the container's center is scrolled until the two centers meet.
 * findSnapView picks that child, and calculateDistanceToFinalSnap turns it into an x/y offset,
 * using one cached OrientationHelper per axis. attachToRecyclerView must run first, because it
 * supplies the RecyclerView and registers the listener that drives the automatic snap.
 */
package app.snap

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class CenterSnapHelper : LinearSnapHelper() {
  /**
   * Each helper is cached and rebuilt only when the layout manager changes; distanceToCenter and
   * findCenterView tell the axes apart by comparing with horizontalHelper by identity.
   */
  private var verticalHelper: OrientationHelper? = null
  private var horizontalHelper: OrientationHelper? = null

  private var recyclerView: RecyclerView? = null

  /**
   * Returns the signed distance from the child's center to the container's center along the
   * helper's axis; a child center of 700 against a container center of 520 gives 180, so scrolling
   * by 180 centers it.
   */
  private fun distanceToCenter(layoutManager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
    val childStart: Int
    val containerCenter: Int
    if (helper == horizontalHelper) {
      childStart = (targetView.x + targetView.width/2).toInt()
    } else {
      childStart = (targetView.y + targetView.height/2).toInt()
    }
    // With padding clipped, the center is measured inside the padded area: a start padding of 20
    // and a total space of 1000 give 520.
    containerCenter = if (layoutManager.clipToPadding) {
      helper.startAfterPadding + helper.totalSpace / 2
    } else {
      helper.end / 2
    }
    return childStart - containerCenter
  }

  /**
   * Keeps the child with the smallest absolute center distance; the strict comparison means a tie
   * keeps the earlier child. Centers of 300, 600 and 900 against 540 give 240, 60 and 360, so the
   * second child wins.
   */
  private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
    val childCount = layoutManager.childCount
    if (childCount == 0) {
      return null
    }

    var closestChild: View? = null
    var center: Int
    val containerCenter: Int = if (layoutManager.clipToPadding) {
      helper.startAfterPadding + helper.totalSpace / 2
    } else {
      helper.end / 2
    }
    var absClosest = Integer.MAX_VALUE

    for (i in 0 until childCount) {
      val child = layoutManager.getChildAt(i)
      val childCenter: Int
      if (helper == horizontalHelper) {
        childCenter = (child!!.x + child.width/2).toInt()
      } else {
        childCenter = (child!!.y + child.height/2).toInt()
      }
      center = childCenter - containerCenter
      center = Math.abs(center)

      if (center < absClosest) {
        absClosest = center
        closestChild = child
      }
    }
    return closestChild
  }

  private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
    if (horizontalHelper != null) {
      if (horizontalHelper!!.layoutManager !== layoutManager) {
        horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
      }
    } else {
      horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
    }
    return horizontalHelper!!
  }

  private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
    if (verticalHelper != null) {
      if (verticalHelper!!.layoutManager !== layoutManager) {
        verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
      }
    } else {
      verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
    }
    return verticalHelper!!
  }

  override fun attachToRecyclerView(recyclerView: RecyclerView?) {
    // Moves the listener from any previously attached view to the new one.
    this.recyclerView?.removeOnScrollListener(scrollListener)
    this.recyclerView = recyclerView
    recyclerView?.addOnScrollListener(scrollListener)
  }

  /**
   * Returns [dx, dy], with 0 for any axis the layout manager cannot scroll.
   */
  override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
    val out = IntArray(2)
    if (layoutManager.canScrollHorizontally()) {
      out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager))
    } else {
      out[0] = 0
    }

    if (layoutManager.canScrollVertically()) {
      out[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager))
    } else {
      out[1] = 0
    }
    return out
  }

  override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
    if (layoutManager == null) return null
    // Vertical takes precedence when both axes scroll.
    if (layoutManager.canScrollVertically()) {
      return findCenterView(layoutManager, getVerticalHelper(layoutManager))
    } else if (layoutManager.canScrollHorizontally()) {
      return findCenterView(layoutManager, getHorizontalHelper(layoutManager))
    }
    return null
  }

  /**
   * Cleared after a snap at idle; every other state change, including an idle report while it is
   * already clear, sets it.
   */
  private var pendingSnap = false

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)

      // At rest with a snap pending, the child nearest the center is smoothly scrolled into the
      // middle.
      if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingSnap) {
        recyclerView.layoutManager?.let { layoutManager ->
          val targetView: View? = findSnapView(recyclerView.layoutManager)
          if (targetView != null) {
            val distances = calculateDistanceToFinalSnap(layoutManager, targetView)
            if (distances != null) {
              recyclerView.smoothScrollBy(distances[0], distances[1])
            }
          }
        }
        pendingSnap = false
      } else {
        pendingSnap = true
      }
    }
  }

  /**
   * Centers the item when its view holder is laid out; otherwise it falls back to scrolling to the
   * position, which does not center it. Does nothing until attachToRecyclerView has supplied a
   * RecyclerView with a layout manager.
   */
  fun scrollTo(position: Int, smooth: Boolean) {
    recyclerView?.layoutManager?.let { layoutManager ->
      val targetView = recyclerView?.findViewHolderForAdapterPosition(position)
      targetView?.let { childViewHolder ->
        val distances = calculateDistanceToFinalSnap(layoutManager, childViewHolder.itemView)
        if (smooth) {
          recyclerView?.smoothScrollBy(distances!![0], distances[1])
        } else {
          recyclerView?.scrollBy(distances!![0], distances[1])
        }
      } ?: run {
        if (smooth) {
          recyclerView?.smoothScrollToPosition(position)
        } else {
          recyclerView?.scrollToPosition(position)
        }
      }
    }
  }
}
