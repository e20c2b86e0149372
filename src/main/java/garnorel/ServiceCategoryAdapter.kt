/*
 * Feeds a RecyclerView with service rows drawn in one of four layouts: selected, unselected,
 * unavailable, or an empty placeholder for positions past the loaded list. updateAdapter replaces
 * the list and a row count that may exceed it, then finds the selection from a key.
 * setSelectedItem and updateSelectedItemKey move the selection afterwards. getItemViewType reads
 * the shared items and selectedPosition to pick a layout, onCreateViewHolder inflates it, and
 * onBindViewHolder hands the item and click callbacks to the holder.
 */
package garnorel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.Layout
import obtelio.TorvaVexService
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

class ServiceCategoryAdapter(
    private val onGuideClicked: (TorvaVexService) -> Unit
) : RecyclerView.Adapter<TorvaVexViewHolder>() {

    private val items = ArrayList<TorvaVexService>()
    /**
     * Read at bind time, so a value assigned after rows are bound reaches them only when they
     * rebind; it may be null when passed to holders.
     */
    var onItemClicked: ((selectedPosition: Int, TorvaVexService) -> Unit)? = null
    /**
     * Kept apart from items.size so the list can show extra placeholder rows, e.g. three items
     * with itemCount 5 give placeholders at positions 3 and 4.
     */
    private var itemCount = 0

    init {
        setHasStableIds(true)
    }

    override fun getItemCount() = itemCount

    /**
     * Keyed by the service key's hash, so a row keeps its id when the list is reordered; positions
     * past the list all report 0.
     */
    override fun getItemId(position: Int) =
        items.getOrNull(position)?.key?.hashCode()?.toLong() ?: 0L

    override fun getItemViewType(position: Int): Int {
        return when {
            position >= items.size -> {
                EMPTY_VIEW_TYPE
            }
            // Availability is checked before selection, so an unavailable item at selectedPosition
            // still uses the unavailable layout.
            !items[position].isAvailable -> {
                UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE
            }
            items[position].isAvailable && position == selectedPosition -> {
                SELECTED_SERVICE_CATEGORY_VIEW_TYPE
            }
            else -> {
                UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE
            }
        }
    }

    /**
     * Indexes items directly, so it throws IndexOutOfBoundsException when items is empty or
     * selectedPosition lies outside it.
     */
    val selectedItem: TorvaVexService
        get() = items[selectedPosition]

    private var selectedPosition = 0

    var selectedItemPosition: Int
        get() = selectedPosition
        /**
         * Both the old and the newly selected row are refreshed here, so each rebinds with its
         * current view type.
         */
        private set(value) {
            previousPosition = selectedPosition
            selectedPosition = value
            notifyItemChanged(previousPosition)
            notifyItemChanged(value)
        }

    private var previousPosition = 0

    fun setSelectedItem(position: Int) {
        selectedItemPosition = position
    }

    fun updateAdapter(
        newItems: List<TorvaVexService>,
        selectedKey: TorvaVexServiceKey?,
        itemCount: Int
    ) {
        items.clear()
        items.addAll(newItems)
        this.itemCount = itemCount

        // Null when no key is given and -1 when no item has that key; both cases fall back to
        // position 0 below.
        val selectedServiceIndex =
            selectedKey?.let { selectedServiceKey -> items.indexOfFirst { it.key == selectedServiceKey } }

        selectedPosition = if (selectedServiceIndex != -1) {
            selectedServiceIndex ?: 0
        } else {
            0
        }

        // selectedPosition is set directly rather than through the setter, because this full
        // refresh redraws every row anyway.
        notifyDataSetChanged()
    }

    fun updateSelectedItemKey(torvaVexServiceKey: TorvaVexServiceKey) {
        val newSelectedItemPosition = items.indexOfFirst { it.key == torvaVexServiceKey }
        // Moves selectedPosition to the matching item, if any, and triggers a full redraw.
        if (newSelectedItemPosition != selectedPosition) {
            // When the key is not found, the selection stays where it is but the list is still
            // redrawn.
            if (newSelectedItemPosition != -1) selectedPosition = newSelectedItemPosition
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: TorvaVexViewHolder, position: Int) {
        // The selected row also gets the guide callback, with onItemClicked as its price tap
        // handler; placeholders bind nothing.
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
        // Any type not listed here, including EMPTY_VIEW_TYPE, falls through to the placeholder
        // layout.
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

    /**
     * Each layout needs its own value because RecyclerView recycles holders only among rows of the
     * same type.
     */
    private companion object {
        const val UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE = 0
        const val SELECTED_SERVICE_CATEGORY_VIEW_TYPE = 1
        const val UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE = 2
        const val EMPTY_VIEW_TYPE = 3
    }
}
