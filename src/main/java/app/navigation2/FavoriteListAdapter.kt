/*
 * Shows a list of FavoriteItem values in a RecyclerView, using three row kinds. getItemViewType
 * maps each item's favoriteViewType to an int code. onCreateViewHolder inflates the layout and
 * holder for that code, and onBindViewHolder casts the holder back and hands it the matching
 * constructor callbacks. The adapter owns its own list, which starts empty, so nothing is shown
 * until updateAdapter supplies items.
 */
package app.navigation2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.favorite2.FavoriteItem
import app.favorite2.FavoriteViewType
import app.navigation2.BaseFavoriteHolder.HomeFavoriteHolder
import app.navigation2.BaseFavoriteHolder.RegularFavoriteHolder
import app.navigation2.BaseFavoriteHolder.WorkFavoriteHolder
import app.res.R

class FavoriteListAdapter(
    private val onAddHomeClicked: () -> Unit,
    private val onAddWorkClicked: () -> Unit,
    private val onRemoveFavoriteClicked: (item: FavoriteItem.RegularFavorite) -> Unit,
    private val onFavoriteItemClicked: (item: FavoriteItem.RegularFavorite) -> Unit,
) : androidx.recyclerview.widget.RecyclerView.Adapter<BaseFavoriteHolder>() {
    /**
     * These ints are the view types RecyclerView passes back to onCreateViewHolder, so each must
     * stay distinct and mean the same row kind in getItemViewType, onBindViewHolder and
     * onCreateViewHolder.
     */
    private companion object {
        const val ADD_HOME_VIEW_TYPE = 1
        const val ADD_WORK_VIEW_TYPE = 2
        const val REGULAR_VIEW_TYPE = 3
    }

    /**
     * This is the adapter's own list; getItemCount reads its size, so it reports 0 until
     * updateAdapter fills it.
     */
    private val items = mutableListOf<FavoriteItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when covers the enum exhaustively, so a new FavoriteViewType constant will not
        // compile here until it is given a code.
        return when (items[position].favoriteViewType) {
            FavoriteViewType.ADD_HOME -> ADD_HOME_VIEW_TYPE
            FavoriteViewType.ADD_WORK -> ADD_WORK_VIEW_TYPE
            FavoriteViewType.REGULAR -> REGULAR_VIEW_TYPE
        }
    }

    /**
     * The given list's elements are copied into the adapter's list, so later changes to the
     * caller's list do not show until the next call; notifyDataSetChanged then rebinds every row
     * without diffing.
     */
    fun updateAdapter(items: List<FavoriteItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseFavoriteHolder, position: Int) {
        // The view type is recomputed from the item, and each cast relies on onCreateViewHolder
        // having built the holder for that same code; a REGULAR item that is not a
        // FavoriteItem.RegularFavorite would throw ClassCastException.
        when (getItemViewType(position)) {
            ADD_HOME_VIEW_TYPE -> {
                (holder as HomeFavoriteHolder).bindView(onAddHomeClicked)
            }
            ADD_WORK_VIEW_TYPE -> {
                (holder as WorkFavoriteHolder).bindView(onAddWorkClicked)
            }
            REGULAR_VIEW_TYPE -> {
                (holder as RegularFavoriteHolder).bindView(
                    favorite = items[position] as FavoriteItem.RegularFavorite,
                    onRemoveFavoriteClicked = onRemoveFavoriteClicked,
                    onFavoriteItemClicked = onFavoriteItemClicked
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFavoriteHolder {
        // Only codes 1 and 2 get their own holders; every other code, REGULAR_VIEW_TYPE included,
        // falls to else and gets a RegularFavoriteHolder.
        return when (viewType) {
            ADD_HOME_VIEW_TYPE -> {
                HomeFavoriteHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.favoirteitem_addhome, parent, false)
                )
            }
            ADD_WORK_VIEW_TYPE -> {
                WorkFavoriteHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.favoirteitem_addwork, parent, false)
                )
            }
            else -> {
                RegularFavoriteHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.favoirteitem_other, parent, false)
                )
            }
        }
    }
}
