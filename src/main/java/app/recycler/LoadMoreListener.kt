/*
 * Calls a paging callback when a RecyclerView scrolls within a threshold of its last item, passing
 * itself so the callback can toggle canLoadMore.
 */
package app.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreListener(
    var visibleItemsThreshold: Int = 4,
    private val loadMoreFunction: (LoadMoreListener) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Not changed here; unless the caller clears it, each scroll event near the end calls the
     * callback again.
     */
    var canLoadMore: Boolean = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (!canLoadMore) {
            return
        }

        val shouldLoadMore = when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Example: 20 items, last visible index 16 and threshold 4 give 20 <= 20, so
                // loading starts.
                layoutManager.itemCount <= (lastVisibleItemPosition + visibleItemsThreshold)
            }
            is GridLayoutManager -> {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                layoutManager.itemCount <= (lastVisibleItemPosition + visibleItemsThreshold)
            }
            else -> false
        }

        if (shouldLoadMore) {
            loadMoreFunction.invoke(this)
        }
    }

}
