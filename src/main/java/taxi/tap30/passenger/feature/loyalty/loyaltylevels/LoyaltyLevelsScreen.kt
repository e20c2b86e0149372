/*
 * Shows the loyalty tiers in a list that is filled from a view model shared with the host
 * activity, and clears a pending tier-benefits deep link once the screen is up. The adapter is
 * created in onViewCreated and refilled each time a successful loyalty state arrives. Each tier is
 * reduced to its type and hints.
 */
package taxi.tap30.passenger.feature.loyalty.loyaltylevels

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import deeplink.DeepLinkManager
import resource.Resource.Success
import loyalty.LoyaltyLevelAdapter
import loyalty.LoyaltyTierLevel
import app.resources14.LayoutIds
import app.loyalty.viewmodel.LoyaltyViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import app.loyalty.databinding.LoyaltyLevelsBinding

class LoyaltyLevelsScreen : BaseFragment() {
    override val layoutId: Int get() = LayoutIds.screen_loyalty_levels

    /**
     * Koin's sharedViewModel scopes this to the activity, so loyalty data already loaded by
     * another screen is reused here.
     */
    private val sharedViewModel by sharedViewModel<LoyaltyViewModel>()
    private val binding by viewBound(LoyaltyLevelsBinding::bind)
    private val deepLinkViewModel by inject<DeepLinkManager>()

    /**
     * Only the LoyaltyTierBenefits destination is marked handled here; any other pending deep link
     * is left for the code that owns it.
     */
    private fun handleDeepLink() {
        deepLinkViewModel.currentDeepLink()?.takeIf {
            it == DeepLinkDefinition.Destination.LoyaltyTierBenefits
        }?.also { deepLinkViewModel.deepLinkHandled(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.loyaltyLevelsToolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        
        val levels = LoyaltyLevelAdapter()
        binding.loyaltyLevelsRecycler.adapter = levels
        
        // Non-Success states change nothing, so the last list stays visible; if the data is not
        // LoyaltyHomeSuccess or has no tiers, the list is emptied.
        sharedViewModel.subscribeOnView { state ->
            (state.loyalty as? Success)?.let { loyalty ->
                levels.setItemsAndNotify(
                    (loyalty.data as? LoyaltyHomeSuccess)?.tiers
                        ?.map {
                            LoyaltyTierLevel(it.type, it.hints)
                        }
                        ?: emptyList()
                )
            }
        }
        
        // Runs after the list is set up, so opening this screen counts as reaching the
        // tier-benefits deep link.
        handleDeepLink()
    }
}
