/*
 * Shows ride categories in a RecyclerView, or a single loading row while data is pending, and
 * tracks which category and which service inside it are selected. showLoading switches to the
 * loading row. updateAdapter replaces the list, resolves the selection from keys and redraws every
 * row. Selection positions and the itemsVersion value are handed to each category holder at bind
 * time, and expand and collapse decide whether holders show titles. onItemClicked must be assigned
 * before the first category row binds.
 */
package garnorel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import obtelio.TorvaVexCategory
import obtelio.TorvaVexService
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexCategoryKey

class RideCategoryAdapter(
    private val loadingTitle: String?,
    private val onGuideClicked: (TorvaVexService) -> Unit,
) :
    RecyclerView.Adapter<TorvaVexCategoryHolder>() {

    /**
     * While true, getItemCount reports one row and every position maps to the loading view type,
     * whatever the categories list holds.
     */
    private var isLoading: Boolean = false
    private var isExpanded: Boolean = false
    private val categories: MutableList<TorvaVexCategory> = mutableListOf()
    /**
     * Stored by updateAdapter and passed to holders as selectedIndex. The adapter does not
     * otherwise read it.
     */
    private var itemsVersion: Int = 0
    var selectedServicePosition: Int = 0
        private set
    var selectedRideService: TorvaVexService? = null
        private set
    var selectedCategoryPosition: Int = 0
        private set
    var selectedRideCategory: TorvaVexCategory? = null
        private set
    /**
     * Because this is lateinit, binding a category row before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClicked: (Int, TorvaVexService, Int, TorvaVexCategory) -> Unit

    /**
     * Both collapse and expand redraw every row, because isExpanded is passed as showTitle to each
     * category holder.
     */
    fun collapse() {
        isExpanded = false
        notifyDataSetChanged()
    }

    fun expand() {
        isExpanded = true
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (isLoading) 1
        else categories.size
    }

    // View type 1 is the loading row, 0 a category row.
    override fun getItemViewType(position: Int): Int {
        return if (isLoading) 1
        else 0
    }

    /**
     * Only the previously and newly selected rows are refreshed here; the category object and service object
     * are not re-resolved.
     */
    fun setSelectedCategory(servicePosition: Int, categoryPosition: Int) {
        this.selectedServicePosition = servicePosition
        val oldPosition = selectedCategoryPosition
        this.selectedCategoryPosition = categoryPosition
        // If the old and new positions are equal, the same row is simply notified twice.
        notifyItemChanged(oldPosition)
        notifyItemChanged(categoryPosition)
    }

    fun showLoading() {
        this.isLoading = true
        notifyDataSetChanged()
    }

    fun updateAdapter(
        categories: List<TorvaVexCategory>,
        itemsVersion: Int,
        selectedServiceKey: TorvaVexServiceKey?,
        selectedCategoryKey: TorvaVexCategoryKey?
    ) {
        // Order matters here. The list must be filled before applySelectedItem resolves keys
        // against it, and notifyDataSetChanged comes last so the rebind sees the new selection.
        this.isLoading = false
        this.categories.clear()
        this.itemsVersion = itemsVersion
        this.categories.addAll(categories)
        applySelectedItem(selectedServiceKey, selectedCategoryKey)
        notifyDataSetChanged()
    }

    // Falls back to the first category and service when the given keys are not found.
    fun applySelectedItem(selectedServiceKey: TorvaVexServiceKey?, selectedCategoryKey: TorvaVexCategoryKey?) {
        // The list must not be empty: with no categories the fallback index 0 makes categories[0]
        // throw IndexOutOfBoundsException. For example, keys that match nothing give category
        // position 0 and service position 0.
        selectedCategoryPosition =
            categories.indexOfFirst { it.key == selectedCategoryKey }
        if (selectedCategoryPosition == -1) {
            selectedCategoryPosition = 0
        }
        selectedServicePosition =
            categories[selectedCategoryPosition].services.indexOfFirst { it.key == selectedServiceKey }

        // Unlike the position, this stays null when no service matches the key, so a fallback to
        // position 0 still leaves selectedRideService null.
        selectedRideService =
            categories[selectedCategoryPosition].services.find { it.key == selectedServiceKey }
        selectedRideCategory = categories[selectedCategoryPosition]

        if (selectedServicePosition == -1) {
            selectedServicePosition = 0
        }
    }

    override fun onBindViewHolder(holder: TorvaVexCategoryHolder, position: Int) {
        // A LoadingHolder is only created while isLoading is true, so categories is never indexed
        // for the loading row.
        when (holder) {
            is TorvaVexCategoryHolder.ServiceCategoryHolder -> holder.bindView(
                torvaVexCategory = categories[position],
                showTitle = isExpanded,
                onGuideClicked = onGuideClicked,
                selectedIndex = itemsVersion,
                showSelection = selectedCategoryPosition == position,
                selectionIndex = selectedServicePosition,
                onItemClicked = onItemClicked
            )
            is TorvaVexCategoryHolder.LoadingHolder -> holder.bindView(loadingTitle)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TorvaVexCategoryHolder {
        // This matches getItemViewType: 0 inflates the category layout and any other value
        // inflates the loading layout.
        return if (viewType == 0) {
            TorvaVexCategoryHolder.ServiceCategoryHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ride_preview_category, parent, false)
            )
        } else {
            TorvaVexCategoryHolder.LoadingHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ride_preview_loading, parent, false)
            )
        }

    }

    companion object
}
