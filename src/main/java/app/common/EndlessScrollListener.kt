/*
 * Asks for the next page as the list nears its end. The owner must call loadFinished after each
 * load so another can fire, and lastPageLoaded to stop loading for good.
 */
package app.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
        private val linearLayoutManager: LinearLayoutManager,
        private val onLoadMoreListener: LoadMoreListener
) : RecyclerView.OnScrollListener() {

    private var totalItemCount: Int = 0
    private var lastVisibleItem: Int = 0
    private var loading = false
    private var lastPageReached = false

    fun lastPageLoaded() {
        lastPageReached = true
    }

    fun loadFinished(){
        loading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        totalItemCount = linearLayoutManager.itemCount
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        // Fires within three items of the end: 20 items with position 17 visible gives 20 <= 20.
        // An empty list reports position -1, so 0 <= 2 loads too.
        if (!loading && !lastPageReached && totalItemCount <= (lastVisibleItem + 3)) {
            onLoadMoreListener.onLoadMore()
            loading = true
        }

    }

    interface LoadMoreListener {
        fun onLoadMore()
    }
}
