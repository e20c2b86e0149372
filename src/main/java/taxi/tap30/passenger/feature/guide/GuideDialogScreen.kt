/*
 * Shows a bottom sheet built from navigation arguments: a title, one row per guide rule and an
 * optional disclaimer row last, all drawn by one multi-layout adapter. Pressing accept pops the
 * sheet and, if the arguments ask for it, sets a ride-requested result.
 */
package taxi.tap30.passenger.feature.guide

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.guide.GuideDialogScreenArgs
import app.guide.R
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.util3.taggedHolder
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding3.DialogGuideBinding
import app.ui.binding3.ItemGuideDisclaimerBinding
import app.ui.binding3.ItemGuideRuleBinding
import ui.click.setSafeOnClickListener

class GuideDialogScreen : BaseBottomSheetDialogFragment(R.layout.dialog_guide) {
    val args by navArgs<GuideDialogScreenArgs>()
    val viewBinding by viewBound(DialogGuideBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.guideTitle.text = args.guide.title

        // An empty disclaimer string gives null, so no disclaimer row is added; a non-empty one
        // becomes a one-item list.
        val disclaimer = args.disclaimer.takeIf { it.isNotEmpty() }?.let {
            listOf(GuideListItem.Disclaimer(it))
        }

        // Rule and disclaimer items are matched to their own row layouts by their class.
        viewBinding.guideRecyclerView.adapter = MultiLayoutAdapter<GuideListItem>().apply {
            this.addLayout(ItemBuilder(GuideListItem.GuideItem::class, R.layout.item_guide_rule) {
                with(taggedHolder { ItemGuideRuleBinding.bind(this) }) {
                    guideItemTitle.text = it.title
                }
            })
            this.addLayout(ItemBuilder(GuideListItem.Disclaimer::class, R.layout.item_guide_disclaimer) {
                with(taggedHolder { ItemGuideDisclaimerBinding.bind(this) }) {
                    disclaimerDescription.text = it.content
                }
            })
        }.apply {
            // Rules come first and the disclaimer is appended after them; for example, three rules
            // plus a disclaimer give four rows.
            val items =
                args.guide.rules.map { GuideListItem.GuideItem(it) } + disclaimer.orEmpty()
            this.setItemsAndNotify(items)
        }

        viewBinding.guideAcceptButton.setSafeOnClickListener {
            findNavController().popBackStack()
            // The result is set only when shouldRequestRide is true, after the pop.
            if (args.shouldRequestRide)
                setResult(RideRequestedResult, Unit)
        }
    }

    sealed class GuideListItem {
        data class GuideItem(val title: String) : GuideListItem()
        data class Disclaimer(val content: String) : GuideListItem()
    }

    companion object {

        /**
         * Key object passed to setResult to signal that a ride should be requested.
         */
        object RideRequestedResult
    }
}
