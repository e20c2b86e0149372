/*
 * Fills a RecyclerView with two kinds of row: search results and shimmering placeholders.
 * showItems and showLoading each wrap their entries in RecyclerItems tagged with a view type and
 * pass the whole list to update. The binder registered for that type then inflates its layout and
 * fills it. A result row shows the title, subtitle, a Glide-loaded icon and the distance from the
 * location given at construction, and a tap hands the item to the click callback.
 */
package app.navigation.args

import com.bumptech.glide.Glide
import app.mapper.toCoordinates
import app.recycler.MultiTypeAdapter
import app.recycler.RecyclerItem
import app.recycler.RecyclerViewBinder
import search.R
import app.search.binding.ItemSearchFullScreenBinding
import app.search.binding.ItemSearchFullScreenLoadingBinding
import app.search2.SearchResultItem
import app.util3.distance
import app.util3.taggedHolder
import app.util3.toDistanceFormat
import taxi.tap30.passenger.domain.entity.Coordinates

class SearchItemAdapter(currentLocation: Coordinates, onSearchItemClicked: (SearchResultItem) -> Unit)
    : MultiTypeAdapter<SearchItemAdapter.SearchListItemState>() {

    companion object {
        /**
         * These view types pair each RecyclerItem with its binder, so the constants used in
         * showItems and showLoading must match the ones given to binderTypes.
         */
        const val DEFAULT_ITEM_TYPE = 0
        const val LOADING_ITEM_TYPE = 1
    }


    override val binderTypes: List<RecyclerViewBinder<SearchListItemState>> = listOf(
        RecyclerViewBinder(
            R.layout.item_search_fullscreen,
            DEFAULT_ITEM_TYPE
        ) { boundItem ->

            val holder = taggedHolder { ItemSearchFullScreenBinding.bind(this) }
            // The cast holds only while DEFAULT_ITEM_TYPE is used just for Result items, as
            // showItems does; a Loading item with this type would throw ClassCastException.
            val searchItem = (boundItem as SearchListItemState.Result).item
            holder.run {
                searchFullScreenItemTitleText.text = searchItem.title

                searchFullScreenItemSubTitleText.text = searchItem.subtitle

                Glide.with(context)
                    .load(searchItem.iconUrl)
                    .into(searchFullScreenItemIcon)

                // The listener is set again on every bind, so a recycled row always reports the
                // item it currently shows.
                setOnClickListener {
                    onSearchItemClicked(searchItem)
                }

                // Distance is measured from the location captured when the adapter was built, so
                // it does not follow later movement unless a new adapter is created.
                val distance = currentLocation.distance(searchItem.location.toCoordinates())
                searchFullScreenItemDistanceText.text = toDistanceFormat(distance)

            }
        },
        RecyclerViewBinder(
            R.layout.item_search_fullscreen_loading,
            LOADING_ITEM_TYPE
        ) {
            // Every placeholder bind starts all three shimmers again.
            taggedHolder { ItemSearchFullScreenLoadingBinding.bind(this) }.run {

                shimmerSearchFullScreenItemIcon.startShimmer()
                shimmerSearchFullScreenItemTitleText.startShimmer()
                shimmerSearchFullScreenItemSubTitleText.startShimmer()
            }
        }
    )

    fun showItems(recyclerSearchItem: List<SearchResultItem>) {
        recyclerSearchItem.map {
            RecyclerItem<SearchListItemState>(SearchListItemState.Result(it), DEFAULT_ITEM_TYPE)
        }.run {
            update(this)
        }
    }

    // Shows three shimmering placeholder rows.
    fun showLoading() {
        (1..3).map {
            // Loading is a single object, so all three rows share one state and only their count
            // matters.
            RecyclerItem<SearchListItemState>(SearchListItemState.Loading, LOADING_ITEM_TYPE)
        }.run {
            update(this)
        }
    }
    sealed class SearchListItemState {
        data class Result(val item: SearchResultItem) : SearchListItemState()

        object Loading : SearchListItemState()
    }

}
