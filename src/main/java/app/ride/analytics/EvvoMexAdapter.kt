/*
 * Shows ride suggestions, favorites, section headers and shimmer placeholders in one RecyclerView,
 * with a separate bound layout for each model type. Headers scale their height and alpha by
 * openPercentage. updateOpenPercentage resizes the header views already on screen directly, and
 * the binder applies the same value to headers bound later. setItemsAndNotify swaps the list and
 * dispatches a DiffUtil result that knows whether openPercentage moved since the previous
 * dispatch. The height helpers reproduce the same sizing rules so callers can measure the list
 * without laying it out.
 */
package app.ride.analytics

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import java.util.WeakHashMap
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.res.Drawable
import app.res.Layout
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.evvomex2.getIconResource
import app.evvomex2.getTitleOrShortAddress
import app.ui.binding.EvvoMexFavoriteListItemBinding
import app.ui.binding.EvvoMexListHeaderItemBinding
import app.ui.binding.EvvoMexListItemBinding
import app.ui.binding.EvvoMexShimmerBinding
import app.util3.imperativeUiDp
import app.util3.load
import app.util3.setHeight
import app.util3.taggedHolder
import app.util3.toLocaleDigits
import views.gone
import views.visible

class EvvoMexAdapter(private val recyclerView: RecyclerView, val onClick: (EvvoMexAdapterModel) -> Unit) :
    MultiLayoutAdapter<EvvoMexAdapterModel>() {

    /**
     * Base heights for each row kind, converted with imperativeUiDp; header heights are later
     * multiplied by openPercentage.
     */
    val itemHeight = (92).imperativeUiDp
    val favoriteItemHeight = (60).imperativeUiDp
    val headerHeight = (48).imperativeUiDp
    val collapsedHeaderHeight = (24).imperativeUiDp

    /**
     * Remembers each header view's original top and bottom padding. A recycled view that was
     * zeroed at position 0 can then get its padding back when it is bound elsewhere. Weak keys let
     * discarded views drop out.
     */
    private val headerPaddings = WeakHashMap<View, Pair<Int, Int>>()

    init {
        // Suggestion rows show origin, destination, passenger price and service label, and pass
        // the whole model to onClick.
        addLayout(ItemBuilder(EvvoMexSuggestion::class, Layout.smart_preview_list_item, binder = { value, _ ->
            val view = this
            with(view.taggedHolder { EvvoMexListItemBinding.bind(view) }) {
                evvoMexListItemOriginText.text = value.suggestion.origin.getTitleOrShortAddress()
                evvoMexListItemDestinationText.text = value.suggestion.destination.getTitleOrShortAddress()

                evvoMexListItemRidePriceText.text =
                    value.suggestion.price?.passengerShare?.toLocaleDigits(separate = true)

                evvoMexListItemIcon.setImageResource(value.suggestion.getIconResource())
                val serviceKey = value.suggestion.serviceKey
                val evvoMexListItemServiceTextHolder = evvoMexListItemServiceBox
                if (serviceKey != null) {
                    evvoMexListItemServiceTextHolder.visible()
                    evvoMexListItemRideServiceText.text = (value.suggestion.serviceTitle)
                } else {
                    evvoMexListItemServiceTextHolder.gone()
                }

                view.setOnClickListener { onClick(value) }
            }
        }))
        // Placeholder rows only start their shimmer; they carry no data and set no click handler.
        addLayout(ItemBuilder(EmptyEvvoMexModel::class, Layout.smart_preview_shimmer, binder = { _, _ ->
            val view = this
            with(view.taggedHolder { EvvoMexShimmerBinding.bind(view) }) {
                evvoMexShimmer.startShimmer()
            }
        }))

        addLayout(
            ItemBuilder(
                EvvoMexFavoriteItem::class,
                Layout.smart_preview_list_favorite_item,
                binder = { value, _ ->
                    val view = this
                    with(view.taggedHolder { EvvoMexFavoriteListItemBinding.bind(view) }) {
                        val item = value.favoriteItem
                        evvoMexListFavoriteItemOrigin.text = item.title

                        // With a remote icon URL the icon is loaded from it; otherwise the generic
                        // favorite drawable is shown.
                        val iconUrl = item.iconUrl
                        if (iconUrl != null) {
                            evvoMexFavoriteListIcon.run {
                                load(iconUrl)
                            }
                        } else {
                            evvoMexFavoriteListIcon.setImageResource(Drawable.ic_general_fav)
                        }

                        view.setOnClickListener { onClick(value) }
                    }
                },
            )
        )

        addLayout(
            ItemBuilder(
                EvvoMexHeaderItem::class,
                Layout.evvomex_list_header_item,
                binder = { value, pos ->
                    val view = this
                    with(view.taggedHolder { EvvoMexListHeaderItemBinding.bind(view) }) {
                        // The marker is what updateOpenPercentage looks for to find header
                        // children among the attached views.
                        view.tag = HeaderTag
                        // The first header loses vertical padding; other positions get the
                        // padding the view had when first bound.
                        val padding = headerPaddings.getOrPut(view) { view.paddingTop to view.paddingBottom }
                        if (pos == 0) {
                            view.setPadding(view.paddingLeft, 0, view.paddingRight, 0)
                        } else {
                            view.setPadding(view.paddingLeft, padding.first, view.paddingRight, padding.second)
                        }
                        evvomexListHeaderItemText.text = (value.header)
                        // The height is the base times the open fraction, e.g. openPercentage 0.5
                        // at a later position gives half of headerHeight and alpha 0.5. At 0 the
                        // header collapses to zero height and is fully transparent.
                        evvomexListHeaderItemContainer.setHeight(((if (pos == 0) collapsedHeaderHeight else headerHeight) * openPercentage).toInt())
                        evvomexListHeaderItemContainer.alpha = openPercentage
                    }
                },
            )
        )
    }

    /**
     * Header height depends on isCollapsed and, unless applyOpenPercentage is false, on the
     * current openPercentage. The other rows have fixed heights.
     */
    fun getHeightForItem(
        evvoMexAdapterModel: EvvoMexAdapterModel,
        isCollapsed: Boolean,
        applyOpenPercentage: Boolean = true
    ): Int {
        return when (evvoMexAdapterModel) {
            is EvvoMexSuggestion, is EmptyEvvoMexModel -> itemHeight
            is EvvoMexFavoriteItem -> favoriteItemHeight
            is EvvoMexHeaderItem -> {
                (if (isCollapsed) collapsedHeaderHeight else headerHeight).let {
                    (it * (if (applyOpenPercentage) openPercentage else 1f)).toInt()
                }
            }
        }
    }

    /**
     * Adds spacing on top of the row height: 8 dp for favorites, 16 dp for placeholders, none for
     * suggestions and headers.
     */
    fun getTotalHeightForItem(evvoMexAdapterModel: EvvoMexAdapterModel, isCollapsed: Boolean): Int {
        return getHeightForItem(evvoMexAdapterModel, isCollapsed) + when (evvoMexAdapterModel) {
            is EvvoMexSuggestion -> 0
            is EvvoMexFavoriteItem -> (8).imperativeUiDp
            is EmptyEvvoMexModel -> (16).imperativeUiDp
            is EvvoMexHeaderItem -> 0
        }
    }

    /**
     * Leaves out headers and shimmer placeholders, keeping only rows that hold data.
     */
    fun realSelectableItems(): List<EvvoMexAdapterModel> =
        items.filter { it !is EvvoMexHeaderItem && it !is EmptyEvvoMexModel }

    fun selectableItems(): List<EvvoMexAdapterModel> = items.filter { it !is EvvoMexHeaderItem }

    /**
     * Written by updateOpenPercentage and read by the header binder and height helpers.
     * lastOpenPercentage holds its value at the most recent diff dispatch.
     */
    var openPercentage = 0f
    private var lastOpenPercentage = 0f

    override fun setItemsAndNotify(newList: List<EvvoMexAdapterModel>) {
        // The old contents are copied first because items is cleared and refilled before the diff
        // runs.
        val oldList = items.toList()
        // Change animations are turned on only when the new list differs from the current one by
        // equality.
        val canUpdateDiff = newList != items
        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = canUpdateDiff
        }
        val openPercentageChanged = openPercentage != lastOpenPercentage
        items.clear()
        items.addAll(newList)
        // Items are replaced before dispatch so that rebinds triggered by the diff already read
        // the new list.
        DiffUtil.calculateDiff(EvvoMexDiffCallback(oldList, newList, openPercentageChanged))
            .dispatchUpdatesTo(this)
        lastOpenPercentage = openPercentage
    }

    fun totalHeight(): Int {
        var total = 0
        items.forEach {
            // A row counts as collapsed while the running total is still zero. That covers the
            // first row and, when openPercentage is 0, any header after zero-height headers.
            total += getHeightForItem(it, total == 0)
        }
        return total
    }

    /**
     * Resizes only header views currently attached, without rebinding. Rows bound later pick up
     * the value from the binder.
     */
    fun updateOpenPercentage(newOpenPercentage: Float) {
        openPercentage = newOpenPercentage
        val childCount = recyclerView.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = recyclerView.getChildAt(i)
                if (child.tag is HeaderTag) {
                    // A child with no adapter position yet gets -1 here and is sized as a
                    // non-first header.
                    val isCurrentlyInFirstPosition = recyclerView.getChildAdapterPosition(child) == 0

                    child.setHeight(
                        (((if (isCurrentlyInFirstPosition) collapsedHeaderHeight else headerHeight) * newOpenPercentage).toInt())
                    )
                    child.alpha = newOpenPercentage
                }
            }
        }
    }


    /**
     * Marker stored in a header view's tag.
     */
    object HeaderTag

    /**
     * Items are matched by the models' own identity check. Contents are compared with
     * openPercentageChanged passed in, so the model's comparison can report a change when the open
     * percentage moved.
     */
    class EvvoMexDiffCallback(
        private val oldList: List<EvvoMexAdapterModel>,
        private val newList: List<EvvoMexAdapterModel>,
        val openPercentageChanged: Boolean,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].isTheSameAs(newList[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].isContentTheSameAs(
                newList[newItemPosition],
                openPercentageChanged
            )
        }
    }
}
