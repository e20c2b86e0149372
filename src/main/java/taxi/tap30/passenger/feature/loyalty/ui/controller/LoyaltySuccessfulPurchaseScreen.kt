/*
 * Shows the bottom sheet that appears after a loyalty purchase succeeds. It reads the bought item
 * from the navigation arguments and clears the purchase info held in the activity-scoped
 * LoyaltyPurchaseViewModel as soon as its view is created. Its two buttons either go back to the
 * store or open the purchased item screen.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.models.LoyaltyPurchasedItem
import app.loyalty.nav.LoyaltyPurchaseDestinations
import app.loyalty.nav.LoyaltyPurchasedItemScreenArgs
import app.loyalty.viewmodel.LoyaltyPurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.R
import app.loyalty.databinding.LoyaltySuccessfulPurchaseBinding
import app.resources14.getLoyaltyPurchasedItem
import app.resources14.toBundle

class LoyaltySuccessfulPurchaseScreen :
    BaseBottomSheetDialogFragment(layoutResId = R.layout.screen_loyalty_successful_purchase) {

    private val args by navArgs<LoyaltyPurchasedItemScreenArgs>()
    private val purchaseViewModel: LoyaltyPurchaseViewModel by sharedViewModel()
    /**
     * Lazy, so the item bundle is decoded on first use, after the navigation arguments exist, and
     * the result is then reused.
     */
    private val purchasedItem: LoyaltyPurchasedItem by lazy { args.itemBundle.getLoyaltyPurchasedItem() }

    private val viewBinding
            by viewBound(LoyaltySuccessfulPurchaseBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the user close the sheet by tapping outside it or pressing back.
        isCancelable = true
        purchaseViewModel.clearPurchaseInfo()
        viewBinding.loyaltySuccessfulPurchaseBackToStoreButton.setOnClickListener {
            onBackToStoreClicked()
        }
        viewBinding.loyaltySuccessfulPurchaseShowItemButton.setOnClickListener {
            onShowItemClicked()
        }
    }

    fun onBackToStoreClicked() {
        // remove the purchase item screen from the back stack
        findNavController().popBackStack(R.id.screenLoyaltyPurchaseItem, inclusive = true)
        // Runs after the pop, so the store opens without the purchase item screen under it; the
        // sheet is then dismissed.
        findNavController().navigate(LoyaltyPurchaseDestinations.openLoyaltyStore())
        dismiss()
    }

    /**
     * Opens the purchased item with the item turned back into a bundle; unlike back-to-store, this
     * does not pop or dismiss anything.
     */
    fun onShowItemClicked() {
        findNavController()
            .navigate(LoyaltyPurchaseDestinations.openLoyaltyPurchasedItem(purchasedItem.toBundle()))
    }

    override val isFixedSize: Boolean get() {
        return true
    }
}
