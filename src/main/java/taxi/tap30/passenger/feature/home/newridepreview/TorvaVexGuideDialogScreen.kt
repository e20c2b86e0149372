/*
 * A bottom sheet showing the guide for the service selected in the shared view model: a title,
 * then one row per rule and an optional disclaimer row at the end. If the state holds no selected
 * service, the sheet closes at once. When the user accepts, it logs an analytics event, pops
 * itself off the back stack and sends a confirmation result with the flag it received through
 * navigation arguments.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import analytics.log
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.util3.taggedHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import obtelio.TorvaVexAnalyticsEvents
import obtelio.TorvaVexGuideDialogScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import app.ui.binding.TorvaVexGuideBinding
import app.ui.binding.TorvaVexDisclaimerBinding
import app.ui.binding.TorvaVexGuideRuleBinding
import ui.click.setSafeOnClickListener

class TorvaVexGuideDialogScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_guide_ride_preview) {
    private val viewModel by sharedViewModel<TorvaVexViewModel>()
    private val navArgs by navArgs<TorvaVexGuideDialogScreenArgs>()
    private val viewBinding by viewBound(TorvaVexGuideBinding::bind)
    /**
     * This is lazy, so the value is read once on first access; later state changes do not alter
     * the check in onViewCreated.
     */
    private val selectedService by lazy {
        viewModel.currentState.torvaVexSelectedService
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no selected service there is nothing to show, so the sheet leaves before binding
        // any view.
        if (selectedService == null) {
            findNavController().popBackStack()
            return
        }
        // This shadows the field above and reads a different view model property, hence the
        // null-safe calls. A missing guide leaves the title null and the list without rules.
        val selectedService = viewModel.currentSelectedService
        val guide = selectedService?.torvaVexServiceConfig?.guide
        viewBinding.torvaVexGuideTitle.run { text = guide?.title }

        val disclaimer = selectedService?.disclaimer?.let {
            listOf(GuideListItem.Disclaimer(it))
        } ?: emptyList()
        viewBinding.torvaVexGuideRecyclerView.apply {
            adapter = MultiLayoutAdapter<GuideListItem>().apply {
                // Each row class is tied to its own layout, so the adapter picks the layout from
                // the item's class.
                addLayout(ItemBuilder(GuideListItem.GuideItem::class, R.layout.item_ride_preview_guide_rule) { data, _ ->
                    taggedHolder { TorvaVexGuideRuleBinding.bind(this) }
                        .torvaVexGuideItemTitle.text = data.title
                })
                addLayout(ItemBuilder(GuideListItem.Disclaimer::class, R.layout.item_ride_preview_disclaimer) { data, _ ->
                    taggedHolder { TorvaVexDisclaimerBinding.bind(this) }
                        .torvaVexDisclaimerDescription.text = data.content
                })
                // Rules keep their order and the disclaimer, if any, comes last. For example,
                // three rules and a disclaimer give four rows.
                setItemsAndNotify(guide?.rules.orEmpty().map(GuideListItem::GuideItem) + disclaimer)
            }
        }
        viewBinding.torvaVexGuideAcceptButton.setSafeOnClickListener {
            log(TorvaVexAnalyticsEvents.confirmCarCategoryInfo)
            findNavController().popBackStack()
            // The result carries the navigation flag under SHOULD_CHECK_NEXT_STEP so the receiver
            // can read it.
            setResult(GuideConfirmedResult, Bundle().apply {
                putBoolean(SHOULD_CHECK_NEXT_STEP, navArgs.shouldCheckNextStep)
            })
        }
    }

    private sealed class GuideListItem {
        data class GuideItem(val title: String) : GuideListItem()

        data class Disclaimer(val content: String) : GuideListItem()
    }

    companion object {
        const val SHOULD_CHECK_NEXT_STEP = "should_check_next_step"

        // Result key sent when the user accepts the guide.
        object GuideConfirmedResult
    }
}
