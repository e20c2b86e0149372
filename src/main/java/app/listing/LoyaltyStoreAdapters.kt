/*
 * Builds one expandable list that mixes StoreCategory headers with LoyaltyItemDetail rows, each
 * bound by its own layout. A header shows a title, an item count and an arrow. Tapping the arrow
 * asks the adapter to toggle that category, and the header's look is then read back from
 * isItemCollapsed on its next bind. Item rows are bound like the featured rows, with an extra star
 * icon that follows affordability.
 */
package app.listing

import android.view.View
import app.loyalty.databinding.LoyaltyStoreHeaderItemBinding
import app.loyalty.databinding.LoyaltyStoreItemBinding
import app.map5.ExpandableAdapter
import app.recycler.ItemBuilder
import app.resources14.ColorRes
import app.resources14.DrawableRes
import app.resources14.LayoutIds
import app.resources14.StringResources
import app.ui.widgets.getDrawableCompat
import app.util3.taggedHolder
import app.util3.toLocaleDigits
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.StoreCategory
import taxi.tap30.passenger.datastore.StoreItem

/**
 * Category headers and their items share one list, and each StoreCategory can be collapsed or
 * expanded. score is captured when the adapter is built, so a new balance needs a new adapter.
 */
fun getLoyaltyStoreAdapter(score: Int, listener: LoyaltyItemClickListener): ExpandableAdapter<StoreItem> {
    // The adapter is given StoreCategory::class, the same class the header layout below is
    // registered for.
    val mAdapter = ExpandableAdapter<StoreItem>(StoreCategory::class)
    mAdapter.addLayout(ItemBuilder(StoreCategory::class, LayoutIds.item_loyalty_store_header) { storeCategory, position ->
        val vh = this

        val itemViewHolder = vh.taggedHolder { LoyaltyStoreHeaderItemBinding.bind(vh) }

        // The count line is visible only while the category is collapsed. When the category is
        // expanded, the line is set to GONE, so it takes no space in the layout.
        if (mAdapter.isItemCollapsed(storeCategory))
            itemViewHolder.loyaltyItemNumberTextView.visibility = View.VISIBLE
        else
            itemViewHolder.loyaltyItemNumberTextView.visibility = View.GONE

        itemViewHolder.loyaltyItemTitleTextView.text = storeCategory.title
        // The count is items.size converted to local digits and substituted into the stock format
        // string. For example, a category with 4 items shows that string with a localized 4.
        itemViewHolder.loyaltyItemNumberTextView.text = String.format(vh.resources.getString(StringResources.stock), storeCategory.items.size.toLocaleDigits(false))

        // The arrow rests at 0 degrees when collapsed and turns 180 degrees when expanded. Only
        // this image toggles the category; the rest of the header has no listener here.
        itemViewHolder.loyaltyExpandImageView.rotation = if (mAdapter.isItemCollapsed(storeCategory)) 0f else 180f
        itemViewHolder.loyaltyExpandImageView.setOnClickListener {
            mAdapter.toggle(storeCategory)
        }

    })

    mAdapter.addLayout(ItemBuilder(LoyaltyItemDetail::class, LayoutIds.item_loyalty_store) { loyaltyStoreItem, position ->
        val vh = this
        val binding = vh.taggedHolder { LoyaltyStoreItemBinding.bind(vh) }
        binding.loyaltyStoreItemTitleTextView.text = loyaltyStoreItem.description.title
        binding.loyaltyStoreItemStarTextView.text = loyaltyStoreItem.price.toLocaleDigits(false)
        binding.loyaltyDescriptionTextView.text = loyaltyStoreItem.description.summary
        vh.setOnClickListener { listener.onItemClicked(loyaltyStoreItem) }

        Glide.with(vh.context).load(loyaltyStoreItem.icon).into(binding.loyaltyLogoImageView)

        // Affordable items, where score is at least the price, get the green counter, white digits
        // and a white star. Other items get the light counter, grey digits and a disabled star.
        // All three properties are reset on every bind.
        if (score >= loyaltyStoreItem.price) {
            binding.loyaltyStoreItemCounterLayout.background = vh.context.getDrawableCompat(DrawableRes.loyalty_star_background_green)
            binding.loyaltyStoreItemStarTextView.setTextColor(ContextCompat.getColor(vh.context, ColorRes.white))
            binding.loyaltyStarImageView.setImageResource(DrawableRes.ic_loyalty_star_white)
        } else {
            binding.loyaltyStoreItemCounterLayout.background = vh.context.getDrawableCompat(DrawableRes.loyalty_star_background_light)
            binding.loyaltyStoreItemStarTextView.setTextColor(ContextCompat.getColor(vh.context, ColorRes.grey))
            binding.loyaltyStarImageView.setImageResource(DrawableRes.ic_loyalty_star_disable)
        }


        if (loyaltyStoreItem.isSpecial) {
            binding.loyaltyStoreItemTitleTextView.setTextColor(ContextCompat.getColor(vh.context, ColorRes.loyalty_store_special_item_header))
            binding.loyaltyDescriptionTextView.setTextColor(ContextCompat.getColor(vh.context, ColorRes.loyalty_store_special_item_description))
            vh.background = vh.context.getDrawableCompat(DrawableRes.loyalty_store_special_item_background)
        } else {
            binding.loyaltyStoreItemTitleTextView.setTextColor(ContextCompat.getColor(vh.context, ColorRes.loyalty_store_item_header))
            binding.loyaltyDescriptionTextView.setTextColor(ContextCompat.getColor(vh.context, ColorRes.loyalty_store_item_number))
            vh.background = vh.context.getDrawableCompat(DrawableRes.loyalty_store_item_background)
        }
    })

    return mAdapter
}
