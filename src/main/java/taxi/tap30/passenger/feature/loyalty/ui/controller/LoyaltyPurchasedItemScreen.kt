/*
 * Shows a loyalty item the user has already bought. This covers its texts, logo and toolbar color,
 * either a redemption code or an internal-code area, the instructions, and its purchase and
 * expiration dates. bindViews does all of the binding once, using the purchased item decoded from
 * the navigation arguments. The back button and the back image both go to the loyalty home instead
 * of popping this screen.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chat.util.openUrl
import com.bumptech.glide.Glide
import app.ride.navigation.LoyaltyDirections
import loyalty.R
import app.resources14.getLoyaltyPurchasedItem
import app.loyalty.nav.LoyaltyPurchasedItemScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.RewardNavigator
import taxi.tap30.passenger.extension.viewBound
import app.loyalty.databinding.LoyaltyPurchasedItemBinding
import app.common.toLocalDate
import app.util3.toLocaleDigits

class LoyaltyPurchasedItemScreen : BaseFragment() {
    val viewBinding by viewBound { LoyaltyPurchasedItemBinding.bind(it) }
    val viewModel by navArgs<LoyaltyPurchasedItemScreenArgs>()
    /**
     * The decoded value wraps the item details (item.item) together with purchaseDate and the
     * optional expirationDate.
     */
    val item by lazy { viewModel.itemBundle.getLoyaltyPurchasedItem() }

    override val layoutId: Int
        get() = R.layout.screen_loyalty_purchased_item
    override val applyTopMargin: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun onBackPressed(): Boolean {
        // Back always navigates to the loyalty home rather than popping to the previous screen.
        findNavController().navigate(LoyaltyDirections.openLoyaltyHome())
        return true
    }

    fun bindViews(view: View) {
        with(viewBinding) {
            loyaltyPurchasedTitleTextView.text = item.item.description.title
            loyaltyPurchasedSummaryTextView.text = item.item.description.summary
            loyaltyPurchaseDescriptionTextView.text = item.item.description.text
            loyaltyPurchasedBackImageView.root.setOnClickListener {
                onBackPressed()
            }

            Glide.with(requireContext()).load(item.item.background.image)
                .into(loyaltyPurchasedLogoImageView)
            loyaltyPurchasedToolbar.setBackgroundColor(Color.parseColor(item.item.background.color))

            // A null code shows the internal-code area, which opens rewards when tapped; otherwise
            // the code text is shown. INVISIBLE is used so the hidden layout still keeps its
            // space.
            if (item.item.code == null) {
                loyaltyPurchasedInternalCodeLayout.visibility = View.VISIBLE
                loyaltyPurchasedExternalCodeLayout.visibility = View.INVISIBLE
            } else {
                loyaltyPurchasedCodeTextView.text = item.item.code
                loyaltyPurchasedInternalCodeLayout.visibility = View.INVISIBLE
                loyaltyPurchasedExternalCodeLayout.visibility = View.VISIBLE
            }

            // With no instruction both texts are set to null, which leaves them empty.
            loyaltyPurchasedInstructionTextView.text = item.item.instruction?.text
            loyaltyPurchasedInstructionLinkTextView.text = item.item.instruction?.link
            // The link click listener is attached only when a link exists.
            item.item.instruction?.link?.let { link ->
                loyaltyPurchasedInstructionLinkTextView.setOnClickListener {
                    // The context is read when the click happens, and nothing opens if the
                    // fragment is no longer attached.
                    context?.let { attachedContext -> openUrl(attachedContext, link) }
                }
            }

            // The host activity must implement RewardNavigator, or this cast throws when the area
            // is tapped.
            loyaltyPurchasedInternalCodeLayout.setOnClickListener {
                (activity as RewardNavigator).openReward()
            }

            // The empty let returns Unit, which is non-null, so the run block runs only when
            // instruction is null; it then hides the instruction title and turns the scroll area's
            // background white.
            item.item.instruction?.let {

                } ?: run {
                loyaltyPurchasedInstructionTitleTextView.visibility = View.INVISIBLE
                loyaltyPurchasedScrollView.setBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
            }

            // The month index gets 1 added, so index 0 shows as 1. The year's localized digits
            // drop their first two characters, leaving only the last two digits of a four-digit
            // year.
            item.expirationDate?.let { expirationDate ->
                loyaltyPurchasedExpirationDateTextView.text = String.format(
                    resources.getString(
                        R.string.month_year_format,
                        expirationDate.toLocalDate().monthIndex.plus(1)
                            .toLocaleDigits(false),
                        expirationDate.toLocalDate().year.value.toLocaleDigits(false).drop(2)
                    )
                )
            } ?: run {
                // Without an expiration date, stretch the purchase date to the end of the container
                val set = ConstraintSet()
                // clone copies the container's current constraints, so only the two end
                // connections below change.
                set.clone(loyaltyPurchasedContainer)
                set.connect(
                    loyaltyPurchasedPurchaseDateTitleTextView.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                set.connect(
                    loyaltyPurchasedPurchaseDateTextView.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                // applyTo must come after the connects; until it runs, the edits only change the
                // ConstraintSet copy.
                set.applyTo(loyaltyPurchasedContainer)
                // Hides every view of the expiration area as one group, leaving the purchase date
                // to fill the row.
                loyaltyPurchasedExpirationAreaGroup.visibility = View.GONE
            }
            // The purchase date is always shown and uses the same month and two-digit-year format
            // as the expiration date.
            loyaltyPurchasedPurchaseDateTextView.text = String.format(
                resources.getString(
                    R.string.month_year_format,
                    item.purchaseDate.toLocalDate().monthIndex.plus(1).toLocaleDigits(false),
                    item.purchaseDate.toLocalDate().year.value.toLocaleDigits(false).drop(2)
                )
            )
        }
    }
}
