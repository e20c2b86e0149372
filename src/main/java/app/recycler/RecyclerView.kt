/*
 * Creates a LoadMoreListener, registers it on the RecyclerView and returns it so callers can
 * toggle canLoadMore or remove it.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addLoadMoreListener(
    visibleItemsThreshold: Int = 4,
    loadMoreFunction: (LoadMoreListener) -> Unit
): LoadMoreListener {
    val loadMoreListener = LoadMoreListener(visibleItemsThreshold, loadMoreFunction)
    this.addOnScrollListener(loadMoreListener)
    return loadMoreListener
}
