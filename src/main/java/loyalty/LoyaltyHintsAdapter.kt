/*
 * Shows each hint string as one row by writing it into the hint tier layout's text view.
 */
package loyalty

import ui.binding.BindingAdapterItem
import ui.binding.BindingAdapter
import app.loyalty.databinding.LoyaltyHintTierBinding
import app.resources14.LayoutIds

class LoyaltyHintsAdapter : BindingAdapter<String>() {

    init {
        // The String class key registers this layout for plain string items.
        addLayout(
            BindingAdapterItem(String::class, LayoutIds.item_loyalty_hint_tier, { LoyaltyHintTierBinding.bind(it) }) { hint, _ ->
                getViewBinding<LoyaltyHintTierBinding>(this).loyaltyHintText.text = hint
            }
        )
    }
}
