/*
 * Renders a row of category tabs and tracks which one is selected. Each bound tab shows either its
 * clickable text or a holder copy of the same title, depending on whether its position equals
 * selectedIndex. A click finds the item by key and goes through updateSelection, which rebinds the
 * old and new rows and then reports the change to onTabClicked.
 */
package garnorel

import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.res.Layout
import app.ui.binding.TorvaVexTabsBinding
import app.util3.taggedHolder
import views.invisible
import views.visible
import obtelio.TorvaVexCategory
import ui.click.setSafeOnClickListener

class TorvaVexTabsAdapter : MultiLayoutAdapter<TorvaVexCategory>() {
    private var selectedIndex: Int = 0
    var onTabClicked: ((Int, TorvaVexCategory?) -> Unit)? = null

    init {
        addLayout(ItemBuilder.invoke(TorvaVexCategory::class, Layout.layout_ride_preview_tabs) { item ->
            with(taggedHolder { TorvaVexTabsBinding.bind(this) }) {
                // indexOf relies on equality, so with duplicate equal items every copy gets the
                // first match's position.
                val position = items.indexOf(item)
                torvaVexTabsText.text = item.title
                torvaVexTabsTextHolder.text = item.title
                torvaVexTabsText.setSafeOnClickListener {
                    // The position is found again by key at click time rather than captured at
                    // bind time, so it stays correct if items shift after binding.
                    val updatedItem =
                        items.mapIndexed { index, torvaVexCategory -> Pair(index, torvaVexCategory) }
                            .firstOrNull { it.second.key == item.key }
                    if (updatedItem != null) {
                        updateSelection(updatedItem.first, updatedItem.second)
                    }
                }
                if (position == selectedIndex) {
                    torvaVexTabsText.invisible()
                    torvaVexTabsTextHolder.visible()
                } else {
                    torvaVexTabsText.visible()
                    torvaVexTabsTextHolder.invisible()
                }
            }
        })
    }

    fun updateSelection(position: Int, category: TorvaVexCategory?=null) {
        // Reselecting the current tab does nothing, and onTabClicked is not invoked.
        if (position == selectedIndex) {
            return
        }
        val oldSelectedIndex = selectedIndex
        selectedIndex = position
        // Both rows must be rebound so the old tab shows its clickable text again and the new one
        // shows the holder.
        notifyItemChanged(oldSelectedIndex)
        notifyItemChanged(position)
        onTabClicked?.invoke(position,category)
    }
}
