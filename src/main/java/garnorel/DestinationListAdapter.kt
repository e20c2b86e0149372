/*
 * Lists an origin row, destination rows and, while there is room, a trailing add-destination row,
 * on a ListAdapter that matches items by identity. Callers must use
 * submitList(maxDestinationsCount, list), which stores the cap, drops any NoPlaceItem from the
 * input, appends one when destinations are below the cap, and keeps the result in items. The
 * destinations and origin properties and the delete-icon rule read from items. Delete taps filter
 * currentList, resubmit it with the stored cap and report the removed Place through
 * onDeleteClickListener.
 */
package garnorel

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import ui.click.setSafeOnClickListener
import app.ui.widgets.dp
import app.ui.widgets.getColorFromTheme
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.favorite.widget.FavoriteButtonView

class DestinationListAdapter(
    val onAddDestinationClickListener: () -> Unit,
    val onDeleteClickListener: (Place) -> Unit,
    val onDestinationClickListener: (Place) -> Unit,
    val onOriginClickedListener: () -> Unit,
) :
    ListAdapter<PlaceItem, FavoriteButtonHolder>(DiffCallback) {

    /**
     * The list last handed to super.submitList; it changes at once, while currentList changes only
     * after the asynchronous diff is applied.
     */
    private var items: MutableList<PlaceItem> = mutableListOf()

    var maxDestinationsCount: Int = 0
        set(value) {
            if (field != value) field = value
        }

    val destinations: List<Coordinates>
        get() = items
            .filterIsInstance<PlaceItem.Destination>()
            .map { it.destinationPlace.location }

    /**
     * Expects the first item to be the origin; it throws if items is empty or if that item's place
     * is null.
     */
    val origin: Coordinates
        get() = items[0].place!!.location

    override fun onBindViewHolder(holder: FavoriteButtonHolder, position: Int): Unit = with(holder) {
        setTitle(getItem(position))

        when (getItem(position)) {
            is PlaceItem.Origin -> {
                containerView.setDrawable(R.drawable.ic_origin_point)

                containerView.setToolsDrawable(null)
                containerView.setSafeOnClickListener {
                    onOriginClickedListener()
                }
                // Uses the position captured at bind time, calls the delete callback first, then
                // removes that item and resubmits.
                containerView.setOnToolsClickListener {
                    getItem(position).place?.let { onDeleteClickListener(it) }
                    val newList =
                        currentList.filter { currentItem -> currentItem != getItem(position) }
                    submitList(maxDestinationsCount, newList.toMutableList())
                }
            }
            is PlaceItem.Destination -> {
                containerView.setDrawable(R.drawable.ic_destination_point)
                // With two destinations both rows get the delete icon; with one destination null
                // is passed instead.
                val toolsDrawable = if (items.filterIsInstance<PlaceItem.Destination>().size > 1) R.drawable.ic_delete else null
                containerView.setToolsDrawable(toolsDrawable)
                containerView.setSafeOnClickListener {
                    // Reads the position at tap time because earlier removals may have shifted the
                    // rows; NO_POSITION means the holder is detached or an update is still
                    // pending.
                    val currentPosition = bindingAdapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                    getItem(currentPosition).place?.let { onDestinationClickListener(it) }
                }
                // The filter runs before the callback; the tapped item is read once beforehand, so
                // the callback receives it whether or not the diff has been applied.
                containerView.setOnToolsClickListener {
                    val currentPosition = bindingAdapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnToolsClickListener
                    val tappedItem = getItem(currentPosition)
                    val newList =
                        currentList.filter { currentItem -> currentItem != tappedItem }
                    submitList(maxDestinationsCount, newList.toMutableList())
                    tappedItem.place?.let { onDeleteClickListener(it) }
                }

            }
            is PlaceItem.NoPlaceItem -> {
                // Both the row tap and its tool icon lead to the same add-destination callback.
                containerView.setDrawable(null)
                containerView.setToolsDrawable(R.drawable.ic_plus)
                containerView.setTitleColor(containerView.context.getColorFromTheme(R.attr.colorPrimary))
                containerView.setSafeOnClickListener {
                    onAddDestinationClickListener()
                }

                containerView.setOnToolsClickListener {
                    onAddDestinationClickListener()
                }
            }

        }
        // The last row gets no bottom margin and every other row gets 8dp, judged at bind time.
        holder.setBottomMargin(if (position == itemCount - 1) 0 else 8.dp)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoriteButtonHolder {
        return FavoriteButtonHolder(FavoriteButtonView(parent.context))
    }

    /**
     * Blocks ListAdapter's own entry point so that the cap is always set; the overload below calls
     * super directly.
     */
    override fun submitList(list: MutableList<PlaceItem>?) {
        throw UnsupportedOperationException("Use the other submitList fun that contains maxDestinationsCount element")
    }

    fun submitList(maxDestinationsCount: Int, list: List<PlaceItem>) {
        this@DestinationListAdapter.maxDestinationsCount = maxDestinationsCount
        this.items = list.filterNot {
            it is PlaceItem.NoPlaceItem
        }.toMutableList()

        // The add-destination row is shown only while more destinations can be added
        if (list.filterIsInstance<PlaceItem.Destination>().size < maxDestinationsCount)
            this.items.add(PlaceItem.NoPlaceItem)

        super.submitList(this.items)
    }

    /**
     * Items match only when they are the same instance, so rows kept by filtering currentList are
     * reused, and the shared NoPlaceItem object matches itself. Equal but newly created places
     * count as a removal plus an insertion.
     */
    object DiffCallback : DiffUtil.ItemCallback<PlaceItem>() {
        override fun areItemsTheSame(oldItem: PlaceItem, newItem: PlaceItem): Boolean {
            return oldItem === newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: PlaceItem, newItem: PlaceItem): Boolean {
            return oldItem == newItem
        }
    }
}
