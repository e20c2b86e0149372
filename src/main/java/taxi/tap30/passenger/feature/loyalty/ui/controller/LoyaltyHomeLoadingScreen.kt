/*
 * Shows a loading screen while the shared LoyaltyViewModel fetches the loyalty home, then sends
 * the user on to one of three destinations. A successful LoyaltyHomeSuccess goes to the tier
 * upgrade screen or the loyalty home, and a LoyaltyHomeSignupErrorPayload goes to the loyalty
 * intro. Loading and Failure states switch between the spinner and the retry button, and a retry
 * asks the view model to fetch again. Every state reaches this screen through the view model's
 * subscribe callback, which can fire many times. The tierUpgradeNavigated flag on the instance
 * lets only the first successful state navigate.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.models.CancellationRideState
import app.loyalty.nav.LoyaltyFlowDirections
import app.loyalty.nav.LoyaltyHomeLoadingScreenArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.resources14.LayoutIds
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.extension.viewBound
import app.loyalty.databinding.LoyaltyHomeLoadingBinding
import app.loyalty.viewmodel.LoyaltyViewModel

class LoyaltyHomeLoadingScreen : BaseFragment() {

    override val layoutId: Int
        get() = LayoutIds.screen_loyalty_home_loading

    override val applyTopMargin: Boolean
        get() = true

    private val argsViewModel: LoyaltyHomeLoadingScreenArgs by navArgs()
    /**
     * Lazily read from the navigation args and passed on only to openLoyaltyHome.
     */
    private val deepLinkId by lazy { argsViewModel.deepLink }
    private val dependency by inject<CancellationRideState>()

    private val viewBinding by viewBound(LoyaltyHomeLoadingBinding::bind)
    private val homeViewModel: LoyaltyViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The retry only triggers a new fetch; the screen changes when the resulting state reaches
        // the subscription below.
        viewBinding.loyaltyLoadingRetryButton.setOnClickListener {
            homeViewModel.getLoyaltyHome()
        }

        // Keeps the tier upgrade live data observed; its value is read in the subscription below
        homeViewModel.tierUpgradeLiveData.observe(viewLifecycleOwner, Observer<LoyaltyHome?> { })

        homeViewModel.subscribe {
            // The callback can run while the fragment is detached, so view updates and
            // findNavController are skipped unless it is added.
            if (isAdded) {
                if (it.loyalty is resource.Success) {
                    when (it.loyalty.data) {
                        is LoyaltyHomeSuccess -> {
                            // Opens the tier upgrade when there is a season change and a tier upgrade value,
                            // otherwise opens the loyalty home once
                            (it.loyalty.data as? LoyaltyHomeSuccess)?.status?.seasonChange
                                ?.takeIf { homeViewModel.tierUpgradeLiveData.value != null }
                                ?.takeIf { tierUpgradeNavigated.not() }
                                ?.let { seasonChange ->
                                    tierUpgradeNavigated = true
                                    // The chain reaches here only if seasonChange is non-null,
                                    // tierUpgradeLiveData holds a value and no navigation has
                                    // happened yet. The destination gets both seasonChange and
                                    // status.activeTierType. If any step yields null, the elvis
                                    // run block below handles the case instead.
                                    findNavController().navigate(
                                        LoyaltyFlowDirections.openLoyaltyTierUpgrade(
                                            seasonChange,
                                            (it.loyalty.data as LoyaltyHomeSuccess).status.activeTierType
                                        )
                                    )
                                } ?: run {
                                // This check is needed because the chain above also yields null
                                // when the flag is already set, and the home screen must not be
                                // opened a second time.
                                if (tierUpgradeNavigated.not()) {
                                    tierUpgradeNavigated = true
                                    findNavController().navigate(
                                        LoyaltyFlowDirections.openLoyaltyHome(deepLinkId)
                                    )
                                }
                            }
                        }
                        is LoyaltyHomeSignupErrorPayload -> if (tierUpgradeNavigated.not()) {
                            // The flag is set before navigating, so a repeated emission of the
                            // same error state cannot push the intro screen twice.
                            tierUpgradeNavigated = true
                            findNavController().navigate(
                                LoyaltyFlowDirections.openLoyaltyIntro((it.loyalty.data as LoyaltyHomeSignupErrorPayload))
                            )
                        }
                    }
                } else if (it.loyalty is resource.Failure) {
                    // isInvisible keeps the spinner's layout space, so swapping it with the retry
                    // button does not shift the layout.
                    viewBinding.loyaltyHomeLoading.isInvisible = true
                    viewBinding.loyaltyLoadingRetryButton.isVisible = true
                } else if (it.loyalty is resource.Loading) {
                    // This reverses the Failure layout: the spinner shows and the retry button is
                    // hidden but keeps its space.
                    viewBinding.loyaltyHomeLoading.isVisible = true
                    viewBinding.loyaltyLoadingRetryButton.isInvisible = true
                }
            }
        }
    }



    /**
     * Set by every navigation branch; it lives on the fragment instance, so it resets when the
     * fragment is recreated.
     */
    var tierUpgradeNavigated = false

}
