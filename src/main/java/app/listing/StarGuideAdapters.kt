/*
 * Builds a single-layout adapter with one row per Season in the loyalty star guide. Each row shows
 * the star amount, a tier-expiration title built from the season title, and the expiration date.
 */
package app.listing

import api.models.Season
import app.adapter.ViewBindingAdapter
import app.adapter.ViewBindingLayout
import app.common.toLocalDate
import app.loyalty.databinding.LoyaltyStarGuideItemBinding
import app.resources14.LayoutIds
import app.resources14.StringResources
import app.util3.toLocaleDigits

fun createStarGuideAdapter(): ViewBindingAdapter<Season> {
    val mAdapter = ViewBindingAdapter<Season>()
    mAdapter.addLayout(ViewBindingLayout(Season::class, LayoutIds.item_loyalty_star_guide, { LoyaltyStarGuideItemBinding.bind(it) }) { v, season, position ->
        val binding = mAdapter.getViewBinding<LoyaltyStarGuideItemBinding>(v)
        binding.LoyaltyStarGuideItemRemainingTextView.text = season.point.amount.toLocaleDigits(false)
        // The amount is converted to local digits before it is substituted into the stars-count
        // format string.
        binding.LoyaltyStarGuideItemRemainingTextView.text = String.format(v.resources.getString(StringResources.loyalty_guide_stars_counts), season.point.amount.toLocaleDigits(false))
        binding.LoyaltyStarGuideItemRemainingTitle.text = String.format(v.resources.getString(StringResources.loyalty_guide_tier_expiration), season.title)
        // The expiration date is turned into a local date first, then formatted as day, month and
        // year using the view's context.
        binding.LoyaltyStarGuideItemExpirationTextView.text = season.point.expirationDate.toLocalDate().toDayMonthYearFormat(v.context)
    })
    return mAdapter
}
