package app.util3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds RecyclerView item scroll listener which calls [onEndReached]/[onBeginningReached] when the list has
 * reached to the bottom/top
 *
 * @param onEndReached is executed when the end of list is discovered
 * @param onBeginningReached is executed when the beginning of list is discovered
 */
fun RecyclerView.addDoubleWayLoadMoreListener(
    onEndReached: () -> Unit,
    onBeginningReached: () -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Throws ClassCastException if the layout manager is not a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // When both ends are visible at once, only onEndReached runs. Both callbacks can fire
            // again on every scroll event while the edge stays visible.
            if (layoutManager.hasReachedTheEnd(recyclerView)) {
                onEndReached()
            } else if (layoutManager.hasReachedTheBeginning(recyclerView)) {
                onBeginningReached()
            }
        }
    })
}

/**
 * With the default threshold of 0, this is true only once position 0 is visible; with no adapter
 * it is always false.
 */
fun LinearLayoutManager.hasReachedTheBeginning(recyclerView: RecyclerView, threshold: Int = 0): Boolean =
    recyclerView.adapter != null && findFirstVisibleItemPosition() <= threshold

fun LinearLayoutManager.hasReachedTheEnd(recyclerView: RecyclerView, threshold: Int = 0): Boolean {
    val adapter = recyclerView.adapter
    // With 20 items and threshold 2, this is true once position 17 or later is visible.
    return adapter != null && findLastVisibleItemPosition() >= itemCount - 1 - threshold
}
