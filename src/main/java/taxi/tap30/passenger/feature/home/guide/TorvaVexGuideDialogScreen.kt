/*
 * Bottom sheet that shows the guide for one service, chosen by the nav-arg service id from the
 * shared `HomeViewModel` data. `onViewCreated` resolves the service first and closes the dialog
 * when none fits. Otherwise it fills the title and a `MultiLayoutAdapter` with the guide rules,
 * then an optional disclaimer. The accept button closes the sheet and, when the arguments ask for
 * it, posts `RequestRideResult`.
 */
package taxi.tap30.passenger.feature.home.guide

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import resource.Resource.Success
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.util3.taggedHolder
import res.R
import torvavex.navigation.TorvaVexGuideDialogScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.LegacyTorvaVex
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel
import app.ui.binding.TorvaVexGuideBinding
import app.ui.binding.TorvaVexDisclaimerBinding
import app.ui.binding.TorvaVexGuideRuleBinding
import ui.click.setSafeOnClickListener

class TorvaVexGuideDialogScreen : BaseBottomSheetDialogFragment(R.layout.dialog_ride_preview_guide) {

    private val navArgs by navArgs<TorvaVexGuideDialogScreenArgs>()
    val homeViewModel: HomeViewModel by sharedViewModel()

    private val viewBinding by viewBound(TorvaVexGuideBinding::bind)

    /**
     * This is null when the `torvaVex` value is not a `Success`, when no service key equals the
     * id, or when the first matching service is not an `AvailableTorvaVexService`. It is read once
     * and then cached.
     */
    private val availableService by lazy {
        (homeViewModel.torvaVex.value as? Success<LegacyTorvaVex>)?.data?.services
            ?.firstOrNull { it.key.key == navArgs.torvaVexServiceId } as? LegacyTorvaVexService.AvailableTorvaVexService
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no service is available, the dialog pops itself and returns before any view is bound.
        val service = availableService ?: run {
            findNavController().popBackStack()
            return
        }

        viewBinding.torvaVexGuideTitle.setText(service.guide.data.title)

        // This list is empty when `disclaimer` is null, so only the rules are shown.
        val dynamicContent = listOfNotNull(
            service.disclaimer
                ?.let { GuideListItem.Disclaimer(it) }
        )

        viewBinding.torvaVexGuideRecyclerView.adapter =
            MultiLayoutAdapter<GuideListItem>().apply {
                // Each `addLayout` pairs one `GuideListItem` subclass with its row layout and
                // binder.
                addLayout(ItemBuilder.invoke(GuideListItem.GuideItem::class, R.layout.item_ride_preview_guide_rule) {
                    taggedHolder { TorvaVexGuideRuleBinding.bind(this) }.torvaVexGuideItemTitle.setText(it.title)
                })
                addLayout(ItemBuilder.invoke(GuideListItem.Disclaimer::class, R.layout.item_ride_preview_disclaimer) {
                    taggedHolder { TorvaVexDisclaimerBinding.bind(this) }.torvaVexDisclaimerDescription.setText(it.content)
                })
                // Rules keep their order and the disclaimer comes last. For example, three rules
                // plus a disclaimer give four rows, with the disclaimer at index 3.
                setItemsAndNotify(
                    service.guide.data.rules.map { GuideListItem.GuideItem(it) } +
                            dynamicContent
                )
            }

        viewBinding.torvaVexGuideAcceptButton.setSafeOnClickListener {
            // The sheet is popped before the result is set.
            findNavController().popBackStack()

            // Without `shouldRequestRide`, accepting only closes the guide.
            if (navArgs.shouldRequestRide) {
                setResult(RequestRideResult, Unit)
            }
        }
    }

    /**
     * These are the row models for the adapter: one rule title or one disclaimer text per row.
     */
    sealed class GuideListItem {
        data class GuideItem(val title: String) : GuideListItem()
        data class Disclaimer(val content: String) : GuideListItem()
    }

    companion object {
        /**
         * This object serves as the result key, and it is sent with a `Unit` payload.
         */
        object RequestRideResult
    }
}
