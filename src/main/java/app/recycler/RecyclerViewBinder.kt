package app.recycler

import android.view.View

/**
 * Binds one item type to a layout; viewHolderAction runs with the inflated row View as receiver.
 */
data class RecyclerViewBinder<ITEM>(
    val layoutId: Int,
    val itemType: Int,
    val viewHolderAction: (View.(item: ITEM) -> Unit)
) {
    /**
     * Ordinary item types must avoid the reserved values -1 and -2, or would collide with the
     * loading and retry rows.
     */
    companion object {
        // Item type -1 is reserved for the loading row
        fun forLoading(
            layoutId: Int,
            viewHolderAction: View.(item: Any) -> Unit
        ): RecyclerViewBinder<Any> =
            RecyclerViewBinder(
                layoutId, -1,
                viewHolderAction
            )

        // Item type -2 is reserved for the retry row
        fun forRetry(
            layoutId: Int,
            viewHolderAction: View.(item: Any) -> Unit
        ): RecyclerViewBinder<Any> =
            RecyclerViewBinder(
                layoutId, -2, viewHolderAction
            )

    }
}
