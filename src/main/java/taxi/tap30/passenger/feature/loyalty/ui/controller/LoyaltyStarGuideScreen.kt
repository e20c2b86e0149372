/*
 * Shows a bottom sheet with the user's point balance, the active tier's name and ride score
 * coefficient, and a list of seasons parsed from the navigation arguments. When the view is
 * created it reads the current state of the shared LoyaltyViewModel. Only a LoyaltyHomeSuccess
 * payload fills the views and sets the click listeners. After that, whatever the state, it marks a
 * pending loyalty-guide deep link as handled.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listing.createStarGuideAdapter
import app.loyalty.nav.LoyaltyStarGuideScreenArgs
import app.loyalty.viewmodel.LoyaltyViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources14.LayoutIds
import app.resources14.StringResources
import app.resources14.getName
import app.resources14.toSeasons
import app.util3.toLocaleDigits
import deeplink.DeepLinkManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.Tier
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import app.loyalty.databinding.LoyaltyStarGuideBinding

class LoyaltyStarGuideScreen :
    BaseBottomSheetDialogFragment(LayoutIds.screen_loyalty_star_guide) {

    private val args by navArgs<LoyaltyStarGuideScreenArgs>()
    private val deepLinkViewModel by inject<DeepLinkManager>()
    private val loyaltyViewModel by sharedViewModel<LoyaltyViewModel>()
    private val adapter = createStarGuideAdapter()
    /**
     * Parsed lazily from the navigation arguments, so the conversion runs only when bindTierInfo
     * first hands the seasons to the adapter.
     */
    private val seasonItems by lazy { args.seasons.toSeasons() }
    private val viewBinding by viewBound { LoyaltyStarGuideBinding.bind(it) }

    private fun onOkClick(it: View) {
        findNavController().popBackStack()
    }

    private fun onBackClick(it: View) {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        when (val loyaltyState =
            (loyaltyViewModel.currentState as LoyaltyViewModel.LoyaltyState).loyalty.data) {
            is LoyaltyHomeSuccess -> {
                val balance = loyaltyState.status.point
                val tier = loyaltyState.status.activeTierType
                // Picks the first tier whose type matches the active tier type, which supplies the
                // ride score coefficient shown next to the tier name.
                val tierDetailsEntity = loyaltyState.tiers.firstOrNull { it.type == loyaltyState.status.activeTierType }!!
                bindTierInfo(
                    view,
                    balance,
                    tier,
                    tierDetailsEntity
                )
            }
            // For null or any other payload nothing is bound, so the list, both texts and both
            // click listeners stay unset.
            null -> Unit
            else -> Unit
        }
        // Runs after the state check in every case, so the deep link is consumed even when the
        // views were not filled.
        handleDeepLink()
    }

    private fun bindTierInfo(
        view: View,
        balance: Int,
        tier: TierType,
        tierDetailsEntity: Tier
    ) {
        viewBinding.apply {
            loyaltyStarGuideRecyclerView.adapter = adapter
            loyaltyStarGuideRecyclerView.layoutManager = LinearLayoutManager(context)
            adapter.setItemsAndNotify(seasonItems)

            // Fills the tier template with the localized tier name and the coefficient, both
            // rendered with locale digits.
            loyaltyStarGuidaseCurrentTierTextView.text = String.format(
                getString(StringResources.tier_with_coefficient),
                getString(tier.getName()),
                tierDetailsEntity.rideScoreCoefficient.toLocaleDigits(false)
            )

            loyaltyStarGuideBalanceTextView.text = balance.toLocaleDigits(false)
            loyaltyStarGuideOkButton.setOnClickListener(::onOkClick)
            // Tapping outside the content dismisses the sheet the same way as the OK button.
            loyaltyStarGuideBackgroundView.setOnClickListener(::onBackClick)
        }
    }

    private fun handleDeepLink() {
        val deepLink = deepLinkViewModel.currentDeepLink()
        // Only the LoyaltyGuide destination is marked handled here, and any other pending deep
        // link is left as it is.
        if (deepLink != null && deepLink == DeepLinkDefinition.Destination.LoyaltyGuide) {
            deepLinkViewModel.deepLinkHandled(deepLink)
        }
    }
}
