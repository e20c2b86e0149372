/*
 * Builds the list adapter for featured store rows on the loyalty home screen, using one row
 * layout. Each bind fills in the title, star price and summary, loads the icon with Glide and
 * sends clicks to the listener. It then styles the row twice: once by whether score covers the
 * price, and once by whether the item is special.
 */
package app.listing

import app.adapter.ViewBindingAdapter
import app.adapter.ViewBindingLayout
import app.loyalty.databinding.LoyaltyStoreItemBinding
import app.resources14.ColorRes
import app.resources14.DrawableRes
import app.resources14.LayoutIds
import app.ui.widgets.getDrawableCompat
import app.util3.toLocaleDigits
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.StoreItem

/**
 * Builds an adapter with a single layout that binds LoyaltyItemDetail rows. score is captured
 * once here, so a changed star balance needs a new adapter before rows reflect it.
 */
fun createLoyaltyHomeFeaturedItemAdapter(score: Int, listener: LoyaltyItemClickListener): ViewBindingAdapter<StoreItem> {
    val mAdapter = ViewBindingAdapter<StoreItem>()
    mAdapter.addLayout(ViewBindingLayout(LoyaltyItemDetail::class, LayoutIds.item_loyalty_store, { LoyaltyStoreItemBinding.bind(it) }) { v, loyaltyStoreItem, position ->
        val binding = mAdapter.getViewBinding<LoyaltyStoreItemBinding>(v)
        binding.loyaltyStoreItemTitleTextView.text = loyaltyStoreItem.description.title
        binding.loyaltyStoreItemStarTextView.text = loyaltyStoreItem.price.toLocaleDigits(false)
        binding.loyaltyDescriptionTextView.text = loyaltyStoreItem.description.summary
        // The listener is set again on every bind and captures the item being bound. A reused view
        // therefore reports the item it now shows, not the first one it displayed.
        v.setOnClickListener { listener.onItemClicked(loyaltyStoreItem) }

        Glide.with(v.context).load(loyaltyStoreItem.icon).into(binding.loyaltyLogoImageView)

        // A price equal to the score counts as affordable. With score 120, a price of 120 gets the
        // green counter and white digits, while a price of 121 gets the light counter and grey
        // digits.
        if (score >= loyaltyStoreItem.price) {
            binding.loyaltyStoreItemCounterLayout.background = v.context.getDrawableCompat(DrawableRes.loyalty_star_background_green)
            binding.loyaltyStoreItemStarTextView.setTextColor(ContextCompat.getColor(v.context, ColorRes.white))
        } else {
            binding.loyaltyStoreItemCounterLayout.background = v.context.getDrawableCompat(DrawableRes.loyalty_star_background_light)
            binding.loyaltyStoreItemStarTextView.setTextColor(ContextCompat.getColor(v.context, ColorRes.grey))
        }


        // Both branches set the title colour, the description colour and the row background. A
        // view rebound from a special item to a plain one therefore loses the special styling.
        if (!loyaltyStoreItem.isSpecial) {
            binding.loyaltyStoreItemTitleTextView.setTextColor(ContextCompat.getColor(v.context, ColorRes.loyalty_store_item_header))
            binding.loyaltyDescriptionTextView.setTextColor(ContextCompat.getColor(v.context, ColorRes.loyalty_store_item_number))
            v.background = v.context.getDrawableCompat(DrawableRes.loyalty_store_item_background)
        } else {
            binding.loyaltyStoreItemTitleTextView.setTextColor(ContextCompat.getColor(v.context, ColorRes.loyalty_store_special_item_header))
            binding.loyaltyDescriptionTextView.setTextColor(ContextCompat.getColor(v.context, ColorRes.loyalty_store_special_item_description))
            v.background = v.context.getDrawableCompat(DrawableRes.loyalty_store_special_item_background)
        }
    })
    return mAdapter
}
