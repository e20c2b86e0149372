/*
 * Shows search results and loading placeholders in one recycler list, with two view types tied to
 * two layouts. showItems and showLoading each build a full list of rows and pass it to update. The
 * binder registered for a row's type then fills that row: result rows get text, an icon and a
 * click callback, while loading rows start their shimmer views.
 */
package search

import app.recycler.MultiTypeAdapter
import app.recycler.RecyclerItem
import app.recycler.RecyclerViewBinder
import app.resources13.R
import app.search.binding.ItemSearchBinding
import app.search.binding.ItemSearchLoadingBinding
import app.search2.SearchResultItem
import app.util3.taggedHolder
import com.bumptech.glide.Glide

/**
 * onSearchItemClicked receives the SearchResultItem of the tapped row.
 */
class SearchItemAdapter(
    onSearchItemClicked: (SearchResultItem) -> Unit
) : MultiTypeAdapter<SearchItemAdapter.SearchListItem>() {

    override val binderTypes =
        listOf(
            RecyclerViewBinder<SearchListItem>(
                R.layout.item_search,
                DEFAULT_ITEM_TYPE,
                viewHolderAction = { item ->
                    // The binding is cached on the item view by taggedHolder
                    val binding = taggedHolder { ItemSearchBinding.bind(this) }
                    with((item as SearchListItem.Result).item) {
                        binding.SearchItemShortAddressTextView.text = title
                        binding.SearchItemDescriptionTextView.text = subtitle
                        // The icon is loaded through Glide using the context of the description
                        // view, which belongs to the same row.
                        Glide.with(binding.SearchItemDescriptionTextView.context).load(iconUrl)
                            .into(binding.SearchItemIconImageView)
                        // Inside with, this is the SearchResultItem, so the click reports the
                        // result bound to this row; each rebind replaces the previous listener.
                        setOnClickListener { onSearchItemClicked(this) }
                    }


                }),

            RecyclerViewBinder<SearchListItem>(
                R.layout.item_search_loading,
                LoadingItemType,
                viewHolderAction = { _ ->
                    val binding = taggedHolder { ItemSearchLoadingBinding.bind(this) }
                    binding.shimmerSearchItemIconImageView.startShimmer()
                    binding.shimmerSearchItemShortAddressTextView.startShimmer()
                    binding.shimmerSearchItemDescriptionTextView.startShimmer()
                }
            )
        )

    sealed class SearchListItem {
        data class Result(val item: SearchResultItem) : SearchListItem()
        object LoadingListItem : SearchListItem()
    }

    fun showItems(recyclerSearchItem: List<SearchResultItem>) {
        val stations = recyclerSearchItem.map {
            RecyclerItem<SearchListItem>(
                item = SearchListItem.Result(it),
                itemType = DEFAULT_ITEM_TYPE
            )
        }
        update(
            stations
        )
    }

    fun showLoading() {
        // The three placeholder rows all share the single LoadingListItem object and differ only
        // by position.
        val itemList = (1..3).map {
            RecyclerItem<SearchListItem>(
                item = SearchListItem.LoadingListItem,
                itemType = LoadingItemType
            )
        }
        update(
            itemList
        )
    }

    companion object {
        /**
         * These ids must match the types passed to the two binders above, since a row's itemType
         * selects the binder that draws it.
         */
        const val DEFAULT_ITEM_TYPE = 0
        const val LoadingItemType = 1
    }
}
