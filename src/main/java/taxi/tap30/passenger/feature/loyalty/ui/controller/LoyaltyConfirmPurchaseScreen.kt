/*
 * Bottom sheet that asks the user to confirm buying a loyalty item passed in through navigation
 * arguments. It fills in the title, summary, price and icon, then follows the purchase state of a
 * view model shared with the activity. Pressing accept logs an analytics event and starts the
 * purchase. While the purchase is in progress, the back button is hidden and the accept button
 * stretches to the parent's end. On success the sheet closes and the app navigates to the success
 * screen, and on failure the two-button layout comes back with an optional toast.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import analytics.log
import com.bumptech.glide.Glide
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import app.resources14.LayoutIds
import taxi.tap30.passenger.feature.loyalty.LoyaltyAnalytics
import app.resources14.StringResources
import app.resources14.ViewIds
import app.resources14.toBundle
import api.models.LoyaltyPurchasedItem
import app.loyalty.nav.LoyaltyConfirmPurchaseScreenArgs
import app.ride.navigation.LoyaltyDirections
import app.loyalty.viewmodel.LoyaltyPurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.click.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.extension.viewBound
import app.loyalty.databinding.LoyaltyConfirmPurchaseBinding

class LoyaltyConfirmPurchaseScreen :
    BaseBottomSheetDialogFragment(LayoutIds.screen_loyalty_confirm_purchase) {

    override val isFixedSize: Boolean get() = true
    private val binding by viewBound(LoyaltyConfirmPurchaseBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        // The item price goes into the description through the string resource's format argument.
        binding.loyaltyConfirmPurchaseDescriptionTextView.text =
            String.format(
                resources.getString(
                    StringResources.loyalty_confirm_purchase_description,
                    itemBundle.price
                )
            )

        binding.loyaltyConfirmPurchaseSummaryTextView.text = itemBundle.description.summary

        binding.loyaltyConfirmPurchaseTitleTextView.text =
            itemBundle.description.title

        binding.loyaltyConfirmPurchaseAcceptButton.let {
            it.text = it.context.getString(StringResources.loyalty_confirm_purchase_yes)
        }

        Glide.with(requireContext())
            .load(itemBundle.icon)
            .into(binding.loyaltyConfirmPurchaseLogoImageView)

        // Every purchase state comes back through this observer, which is the only place that
        // changes the layout or navigates.
        purchaseViewModel.purchaseAction.observe(this, Observer { state ->
            when (state) {
                is InProgress -> {
                    binding.loyaltyConfirmPurchaseBackButton.isGone = true
                    // The accept button's end is reattached to the parent's end so it fills the
                    // space the hidden back button used. clone copies the current constraints
                    // first, so all other constraints are kept.
                    ConstraintSet()
                        .apply {
                            clone(binding.loyaltyStarGuideContainer)
                            connect(
                                ViewIds.loyaltyConfirmPurchaseAcceptButton,
                                ConstraintSet.END,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.END
                            )
                        }
                        .applyTo(binding.loyaltyStarGuideContainer)
                    binding.loyaltyConfirmPurchaseAcceptButton.showLoading(true)
                }

                is RedeemSuccess -> {
                    // The sheet is dismissed before navigating. The result is cast to
                    // LoyaltyPurchasedItem, and the star count comes from the navigation
                    // arguments.
                    dismiss()
                    findNavController().navigate(
                        LoyaltyDirections.openLoyaltySuccessfulPurchase(
                            (state.result as LoyaltyPurchasedItem).toBundle(),
                            itemViewModel.numberOfStars
                        )
                    )
                }

                is FailureWithInput -> {
                    binding.loyaltyConfirmPurchaseAcceptButton.showLoading(false)
                    // This undoes the in-progress layout: the accept button ends at the back
                    // button's start again, and the back button is shown once more.
                    ConstraintSet()
                        .apply {
                            clone(binding.loyaltyStarGuideContainer)
                            connect(
                                ViewIds.loyaltyConfirmPurchaseAcceptButton,
                                ConstraintSet.END,
                                ViewIds.loyaltyConfirmPurchaseBackButton,
                                ConstraintSet.START
                            )
                        }
                        .applyTo(binding.loyaltyStarGuideContainer)
                    binding.loyaltyConfirmPurchaseBackButton.isVisible = true
                    // A toast appears only when the failure carries a title.
                    state.title?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })


        binding.loyaltyConfirmPurchaseAcceptButton.setSafeOnClickListener {
            log(LoyaltyAnalytics.getLoyaltyBuyItemConfirmationEvent())
            // This animates the button's coming change to the loading state inside the button.
            TransitionManager.beginDelayedTransition(binding.loyaltyConfirmPurchaseAcceptButton)
            // No result is returned here; the outcome arrives later as a state on purchaseAction.
            purchaseViewModel.purchaseItem(itemBundle.id)
        }

        binding.loyaltyConfirmPurchaseBackButton.setSafeOnClickListener {
            dismiss()
        }
    }


    private val itemViewModel by navArgs<LoyaltyConfirmPurchaseScreenArgs>()
    /**
     * Lazy, so the navigation arguments are read only when bindViews first uses them, by which
     * time the arguments are attached.
     */
    private val itemBundle: LoyaltyItemDetail by lazy { itemViewModel.itemBundle }
    /**
     * Shared with the activity, so the purchase state lives beyond this sheet when it is
     * dismissed.
     */
    private val purchaseViewModel by sharedViewModel<LoyaltyPurchaseViewModel>()
}
