/*
 * Shows the detail page of one loyalty item, decoded from a bundle in the navigation arguments,
 * and lets the user go on to purchase confirmation only when their score covers the item's price.
 * onViewCreated fills every view once through bindViews, then watches purchaseAction on the shared
 * purchase view model and pops this screen on RedeemSuccess. The score and item detail are lazy,
 * so both are first read from the arguments when bindViews runs.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import analytics.log
import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import app.ui.widgets.getDrawableCompat
import loyalty.R
import taxi.tap30.passenger.feature.loyalty.LoyaltyAnalytics.getLoyaltyBuyItemClickedEvent
import app.resources14.getLoyaltyItemDetail
import app.loyalty.nav.LoyaltyNavigation
import app.loyalty.nav.LoyaltyPurchaseItemScreenArgs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import state.ActionState
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import app.loyalty.databinding.LoyaltyPurchaseItemBinding
import app.util3.toLocaleDigits
import app.loyalty.viewmodel.LoyaltyPurchaseViewModel

class LoyaltyPurchaseItemScreen : BaseFragment() {

    val viewBinding by viewBound { LoyaltyPurchaseItemBinding.bind(it) }
    /**
     * The navigation arguments are held under the name viewModel; the item bundle and the user's
     * score are both read from them.
     */
    val viewModel by navArgs<LoyaltyPurchaseItemScreenArgs>()
    /**
     * Decoded from the bundle on first use and then reused, so every later read in bindViews sees
     * the same object.
     */
    val itemDetail by lazy { viewModel.itemBundle.getLoyaltyItemDetail() }

    override val layoutId: Int
        get() = R.layout.screen_loyalty_purchase_item

    override val applyTopMargin: Boolean
        get() = false

    val score by lazy { viewModel.score }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed; every state other than RedeemSuccess is ignored.
        sharedViewModel.purchaseAction.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ActionState.RedeemSuccess -> findNavController().popBackStack()
                else -> {
                }
            }
        })
    }

    fun bindViews(view: View) {
        with(viewBinding) {
            loyaltyPurchaseTitleTextView.text = itemDetail.description.title
            loyaltyPurchaseSummaryTextView.text = itemDetail.description.summary
            loyaltyPurchaseDescriptionTextView.text = itemDetail.description.text
            loyaltyPurchaseBackImageView.root.setOnClickListener {
                findNavController().popBackStack()
            }
            loyaltyPurchaseCostTextView.text = itemDetail.price.toLocaleDigits(false)
            Glide.with(requireContext()).load(itemDetail.background.image)
                .into(loyaltyPurchaseLogoImageView)
            // Color.parseColor throws on a string it cannot parse, so the item's background color
            // must be a valid color string such as #RRGGBB.
            loyaltyPurchaseToolbar.setBackgroundColor(Color.parseColor(itemDetail.background.color))
            layoutLoyaltyScoreDark.loyaltyStarTextView.text = score.toLocaleDigits(false)
            // Equal values count as affordable: a score of 100 with a price of 100 takes this
            // branch, while 99 takes the unavailable branch.
            if (score >= itemDetail.price) {
                loyaltyPurchaseInsufficientStarTextView.visibility = View.GONE
                loyaltyPurchaseSubmitButton.background = requireActivity().getDrawableCompat(R.drawable.background_loyalty_purchase_radius_available
                )
                loyaltyPurchaseSeparatorView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.loyalty_purchase_separator
                    )
                )
                loyaltyPurchaseBuyTextView.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.white
                    )
                )
                loyaltyPurchaseSubmitButton.isClickable = true
                loyaltyPurchaseCostTextView.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.white
                    )
                )
                // The click listener is attached only in this branch, so the confirm screen can be
                // reached only when the score covers the price.
                loyaltyPurchaseSubmitButton.setOnClickListener {
                    log(getLoyaltyBuyItemClickedEvent())
                    // Both the current score and the full item detail are passed on to the
                    // confirm-purchase destination.
                    findNavController().navigate(
                        LoyaltyNavigation.openLoyaltyConfirmPurchase(score, itemDetail)
                    )
                }
                loyaltyPurchaseDescriptionTextView.movementMethod =
                    ScrollingMovementMethod()
                loyaltyPurchaseStarImageView
                    .setImageDrawable(
                        requireActivity().getDrawableCompat(R.drawable.ic_loyalty_star_white)
                    )

            } else {
                // Shows the insufficient-stars notice and switches the button, separator, texts
                // and star icon to their unavailable look.
                loyaltyPurchaseInsufficientStarTextView.visibility = View.VISIBLE
                loyaltyPurchaseSubmitButton.background = requireActivity().getDrawableCompat(R.drawable.background_radius_gray
                )
                loyaltyPurchaseSeparatorView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.loyalty_purchase_separator_unavailable
                    )
                )
                loyaltyPurchaseBuyTextView.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.loyalty_purchase_unavailable
                    )
                )
                // No click listener is set in this branch, and the button is also marked not
                // clickable.
                loyaltyPurchaseSubmitButton.isClickable = false
                loyaltyPurchaseCostTextView.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.loyalty_purchase_unavailable
                    )
                )
                loyaltyPurchaseStarImageView
                    .setImageDrawable(
                        requireActivity().getDrawableCompat(R.drawable.ic_loyalty_star_disable)
                    )
            }

        }
    }

    /**
     * Koin resolves this in the hosting activity's scope, so other fragments of that activity get
     * the same instance and its purchaseAction.
     */
    val sharedViewModel by sharedViewModel<LoyaltyPurchaseViewModel>()
}
