/*
 * Pads the first and last items so each can sit at the parent's center, and gives every other item
 * half of spacing on each side. Because the edge offsets depend on measured width, a width change
 * triggers a recomputation of decorations before the next draw.
 */
package app.snap

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.OneShotPreDrawListener

class CenterSpacingDecoration(
    private val spacing: Int,
    private val rtl: Boolean = true
) : RecyclerView.ItemDecoration() {

  /**
   * The initial -1 ensures the first decoration pass always schedules that recomputation.
   */
  private var firstItemWidth: Int = -1
  private var lastItemWidth: Int = -1

  private fun setStartOffset(outRect: Rect, view: View, offset: Int) {
    if (rtl) {
      outRect.left = offset
    } else {
      outRect.right = offset
    }
  }

  private fun setEndOffset(outRect: Rect, view: View, offset: Int) {
    if (rtl) {
      outRect.right = offset
    } else {
      outRect.left = offset
    }
  }

  private fun getEndOffset(outRect: Rect, view: View): Int {
    return if (rtl) {
      outRect.right
    } else {
      outRect.left
    }
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    val itemPosition = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
    val layoutManager = parent.layoutManager as LinearLayoutManager
    if (itemPosition == 0) {
      // A changed width, such as 0 before measure, makes this offset stale.
      if (view.width != firstItemWidth) {
        OneShotPreDrawListener.add(view) { parent.invalidateItemDecorations() }
      }
      firstItemWidth = view.width
      // A parent width of 1080 and an item width of 200 give 440.
      setEndOffset(outRect, parent, parent.width / 2 - view.width / 2)
      // Equal offsets on both sides center a lone item.
      if (layoutManager.itemCount > 1) {
        setStartOffset(outRect, view, this.spacing / 2)
      } else {
        // Has only 1 element
        setStartOffset(outRect, view, getEndOffset(outRect, view))
      }
    } else if (itemPosition == layoutManager.itemCount - 1) {
      if (view.width != lastItemWidth) {
        OneShotPreDrawListener.add(view) { parent.invalidateItemDecorations() }
      }
      lastItemWidth = view.width
      setStartOffset(outRect, view, parent.width / 2 - view.width / 2)
      setEndOffset(outRect, parent, this.spacing / 2)
    } else {
      // Half spacing on each side adds up to a full gap between neighbours; for example, 16
      // becomes 8 + 8.
      setEndOffset(outRect, parent, this.spacing / 2)
      setStartOffset(outRect, parent, this.spacing / 2)
    }
  }
}
