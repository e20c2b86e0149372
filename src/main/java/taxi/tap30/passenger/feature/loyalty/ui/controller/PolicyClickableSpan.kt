package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ride.navigation.LoyaltyDirections

/**
 * The sign-up policy link: opens the loyalty questions and rules page from the given screen.
 */
class PolicyClickableSpan(private val fragment: Fragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.findNavController().navigate(LoyaltyDirections.openLoyaltyFAQ())
    }
}
