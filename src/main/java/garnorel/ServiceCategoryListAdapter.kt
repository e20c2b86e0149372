/*
 * Shows service rows in a RecyclerView with the same four layouts. The row count is either a
 * caller-given limit or the full list, and the selection is a plain position where -1 means none.
 * updateAdapter replaces items, limit, the limited flag and the selection together, then redraws
 * everything. setSelectedItem moves the selection afterwards and refreshes only the old and new
 * rows. Both click callbacks are fixed at construction and handed to holders on each bind.
 */
package garnorel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.Layout
import obtelio.TorvaVexService

class ServiceCategoryListAdapter(
    private val onGuideClicked: (TorvaVexService) -> Unit,
    private val onItemClicked: (selectedPosition: Int, TorvaVexService) -> Unit
) : RecyclerView.Adapter<TorvaVexViewHolder>() {

    private val items = ArrayList<TorvaVexService>()
    /**
     * Row count while limited is true; it may be below items.size to truncate or above it to pad
     * with placeholders, e.g. limit 5 with 3 items puts placeholders at 3 and 4.
     */
    private var limit = 0
    /**
     * When false, the limit is ignored and every item is shown.
     */
    private var limited = true

    init {
        setHasStableIds(true)
    }

    override fun getItemCount() = if (limited) limit else items.size

    override fun getItemId(position: Int) =
        items.getOrNull(position)?.key?.hashCode()?.toLong() ?: 0L

    override fun getItemViewType(position: Int): Int {
        return when {
            position >= items.size -> {
                EMPTY_VIEW_TYPE
            }
            !items[position].isAvailable -> {
                UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE
            }
            // With selectedPosition at -1 no position matches, so every available row takes the
            // unselected layout.
            items[position].isAvailable && position == selectedPosition -> {
                SELECTED_SERVICE_CATEGORY_VIEW_TYPE
            }
            else -> {
                UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE
            }
        }
    }

    val selectedItem: TorvaVexService
        get() = items[selectedPosition]

    private var selectedPosition = -1

    var selectedItemPosition: Int
        get() = selectedPosition
        private set(value) {
            val previousPosition = selectedPosition
            selectedPosition = value
            // Skipped for -1, since there is no previously selected row to redraw.
            if (previousPosition != -1) notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }

    fun setSelectedItem(position: Int) {
        selectedItemPosition = position
    }

    /**
     * limited has a default and sits before selectedPosition, so callers that leave it out must
     * pass selectedPosition by name.
     */
    fun updateAdapter(
        newItems: List<TorvaVexService>,
        limit: Int,
        limited: Boolean = true,
        selectedPosition: Int
    ) {
        items.clear()
        items.addAll(newItems)
        this.limit = limit
        this.limited = limited
        // Taken as given, with no range check and no key lookup; the full refresh below redraws
        // the new selection.
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TorvaVexViewHolder, position: Int) {
        // Selected rows get both callbacks, with onItemClicked as the price tap handler;
        // unselected rows get only onItemClicked.
        when (holder) {
            is TorvaVexViewHolder.PlaceholderViewHolder -> {

            }
            is TorvaVexViewHolder.SelectedViewHolder -> {
                holder.bindView(
                    torvaVexService = items[position],
                    onPriceClicked = onItemClicked,
                    onGuideClicked = onGuideClicked
                )
            }
            is TorvaVexViewHolder.UnavailableViewHolder -> {
                holder.bindView(torvaVexService = items[position])
            }
            is TorvaVexViewHolder.UnselectedViewHolder -> {
                holder.bindView(
                    torvaVexService = items[position],
                    onItemClick = onItemClicked
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TorvaVexViewHolder {
        return when (viewType) {
            UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE -> {
                TorvaVexViewHolder.UnavailableViewHolder(
                    itemView = LayoutInflater
                        .from(parent.context)
                        .inflate(Layout.item_ride_preview_un_available, parent, false)
                )
            }
            SELECTED_SERVICE_CATEGORY_VIEW_TYPE -> {
                TorvaVexViewHolder.SelectedViewHolder(
                    itemView = LayoutInflater
                        .from(parent.context)
                        .inflate(Layout.item_ride_preview_selected, parent, false)
                )
            }
            UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE -> {
                TorvaVexViewHolder.UnselectedViewHolder(
                    itemView = LayoutInflater
                        .from(parent.context)
                        .inflate(Layout.item_ride_preview_un_selected, parent, false)
                )
            }
            else -> {
                TorvaVexViewHolder.PlaceholderViewHolder(
                    itemView = LayoutInflater
                        .from(parent.context)
                        .inflate(Layout.item_ride_preview_empty, parent, false)
                )
            }
        }
    }

    private companion object {
        const val UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE = 0
        const val SELECTED_SERVICE_CATEGORY_VIEW_TYPE = 1
        const val UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE = 2
        /**
         * This value matches no branch in onCreateViewHolder, so it reaches the placeholder
         * through else.
         */
        const val EMPTY_VIEW_TYPE = 4
    }
}
