package evvomex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ride.analytics.EvvoMexAdapter
import app.ride.analytics.EvvoMexAdapterModel

/**
 * Keeps the smart preview list's rows and height in step: the list is as tall as its rows, up to
 * the space the sheet leaves it, past which it scrolls.
 */
class EvvoMexRecyclerUpdater {

    fun updateItems(recyclerView: RecyclerView, items: List<EvvoMexAdapterModel>, availableHeight: Int) {
        val adapter = recyclerView.adapter as EvvoMexAdapter
        adapter.setItemsAndNotify(items)
        // Before the sheet is laid out there is no space to compare with; the height is set once
        // it is known.
        if (availableHeight > 0) {
            updateRecyclerViewHeight(recyclerView, availableHeight, adapter.totalHeight() >= availableHeight)
        }
    }

    fun updateRecyclerViewHeight(recyclerView: RecyclerView, availableHeight: Int, isOverflowing: Boolean) {
        val params = recyclerView.layoutParams ?: return
        params.height = if (isOverflowing) availableHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        recyclerView.layoutParams = params
    }
}
