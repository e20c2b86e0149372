/*
 * Builds one expandable adapter for loyalty FAQ rows, where a question row opens or closes its
 * answer row when clicked.
 */
package app.listing

import android.view.View
import app.loyalty.databinding.FaqChildItemBinding
import app.loyalty.databinding.LoyaltyFaqItemBinding
import app.map5.ExpandableAdapter
import app.map5.UrlOpener.openUrl
import app.recycler.ItemBuilder
import app.resources14.LayoutIds
import app.resources14.StringResources
import app.util3.setVisible
import app.util3.taggedHolder

/**
 * A top-level value, so the one instance is shared by all its users.
 */
val loyaltyAdapter = ExpandableAdapter<LoyaltyItem>(ParentFAQItem::class).apply {
    addLayout(ItemBuilder(ParentFAQItem::class, LayoutIds.loyalty_faq_item) { faq, _ ->
        val binding = taggedHolder { LoyaltyFaqItemBinding.bind(this) }
        binding.question.text = faq.question

        // Collapsed rows turn the arrow to 90 degrees and show the divider; open ones turn it to
        // 270 and hide the divider while keeping its space.
        if (this@apply.isItemCollapsed(faq)) {
            binding.dropdownImageView.animate().rotation(90f).setDuration(300).start()
            binding.dividerItem.setVisible(true)
        } else {
            binding.dropdownImageView.animate().rotation(270f).setDuration(300).start()
            binding.dividerItem.visibility = View.INVISIBLE
        }

        setOnClickListener {
            this@apply.toggle(faq)
        }
    })

    addLayout(ItemBuilder(ChildFAQItem::class, LayoutIds.item_faq_child) { faq, _ ->
        val binding = taggedHolder { FaqChildItemBinding.bind(this) }
        if (faq.moreInfo != null) {
            // The string resource combines the answer with the title, and makeLinks then makes
            // that title text open moreInfo.url when tapped.
            binding.answer.text = resources.getString(
                StringResources.loyalty_faq_answer,
                faq.answer,
                faq.moreInfo.title
            )
            binding.answer.makeLinks(faq.moreInfo.title to {
                openUrl(context, faq.moreInfo.url)
            })
        } else {
            binding.answer.text = faq.answer
        }
    })
}
