package app.recycler

/**
 * A [MultiTypeAdapter] of items that arrive page by page. After the items it shows at most one
 * footer row: the loading row (item type -1) while the next page loads, or the retry row (item
 * type -2) after a page failed.
 */
@Suppress("UNCHECKED_CAST")
open class PaginatedRecyclerAdapter<T>(
    binders: List<RecyclerViewBinder<T>>,
    loadingBinder: RecyclerViewBinder<Any>,
    retryBinder: RecyclerViewBinder<Any>
) : MultiTypeAdapter<T>(
    binders + listOf(loadingBinder as RecyclerViewBinder<T>, retryBinder as RecyclerViewBinder<T>)
) {

    /** Replaces the items; [showLoading] or else [showRetry] puts that footer after them. */
    fun update(newList: List<RecyclerItem<T>>, showLoading: Boolean, showRetry: Boolean) {
        val footer = when {
            showLoading -> listOf(footerItem(LOADING))
            showRetry -> listOf(footerItem(RETRY))
            else -> emptyList()
        }
        update(newList + footer)
    }

    fun showLoading() = setFooter(LOADING)

    fun showRetry() = setFooter(RETRY)

    /** Removes the loading or retry row. */
    fun hideAll() = setFooter(null)

    private fun setFooter(itemType: Int?) {
        val last = items.lastOrNull()
        if (last != null && last.itemType == itemType) return
        if (last != null && (last.itemType == LOADING || last.itemType == RETRY)) {
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
        }
        if (itemType != null) {
            items.add(footerItem(itemType))
            notifyItemInserted(items.size - 1)
        }
    }

    // The footer rows carry no item; their binders take Any and are given Unit.
    private fun footerItem(itemType: Int): RecyclerItem<T> = RecyclerItem(Unit as T, itemType)

    private companion object {
        const val LOADING = -1
        const val RETRY = -2
    }
}
