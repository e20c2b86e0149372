/*
 * Shows one row per loyalty tier level with the tier's image and name, plus a nested list of that
 * level's hints. Each bound row gets its own hints adapter, so the nested list shows only that
 * level's hints.
 */
package loyalty

import ui.binding.BindingAdapterItem
import ui.binding.BindingAdapter
import app.loyalty.databinding.LoyaltyLevelItemBinding
import app.resources14.LayoutIds
import app.resources14.getImage
import app.resources14.getName

class LoyaltyLevelAdapter : BindingAdapter<LoyaltyTierLevel>() {

    init {
        addLayout(
            BindingAdapterItem(LoyaltyTierLevel::class, LayoutIds.item_loyalty_level, { LoyaltyLevelItemBinding.bind(it) }) { level, _ ->
                val viewBinding = getViewBinding<LoyaltyLevelItemBinding>(this)
                // A new adapter is made on every bind, so a reused row never keeps hints from an
                // earlier level.
                val loyaltyHintsAdapter = LoyaltyHintsAdapter()
                viewBinding.loyaltyLevelImage.setImageResource(level.tier.getImage())
                viewBinding.loyaltyLevelTitleText.text = resources.getString(level.tier.getName())
                viewBinding.loyaltyLevelRecycler.adapter = loyaltyHintsAdapter
                // The adapter is attached before items are set, so the nested list is ready when
                // the items arrive.
                loyaltyHintsAdapter.setItemsAndNotify(level.hints)
            }
        )
    }

}
