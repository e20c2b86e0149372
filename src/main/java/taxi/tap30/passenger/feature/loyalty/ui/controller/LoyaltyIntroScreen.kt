/*
 * Shows an intro for users whose loyalty signup came back as an error payload. The screen displays
 * that payload's title and description and offers a button that moves on to loyalty sign-up. Both
 * the close icon and the back press finish the whole host activity instead of returning to the
 * loading screen. Taps on the close icon and the button go through setSafeOnClickListener.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.models.CancellationRideState
import app.loyalty.nav.LoyaltyDestinations
import app.loyalty.nav.LoyaltyIntroScreenArgs
import org.koin.android.ext.android.inject
import app.resources14.LayoutIds
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import app.loyalty.databinding.LoyaltyIntroScreenBinding
import ui.click.setSafeOnClickListener

class LoyaltyIntroScreen : BaseFragment() {
    override val layoutId: Int
        get() = LayoutIds.screen_intro_loyalty

    private val argsViewModel: LoyaltyIntroScreenArgs by navArgs()
    /**
     * The payload comes from the navigation args, so this screen must be opened with one, as
     * openLoyaltyIntro does in the loading screen.
     */
    private val signupErrorPayload by lazy { argsViewModel.signupErrorPayload }

    private val dependency by inject<CancellationRideState>()

    override fun onBackPressed(): Boolean {
        // The activity is finished first, and the base class result is still returned.
        activity?.finish()
        return super.onBackPressed()
    }

    private val viewBinding by viewBound(LoyaltyIntroScreenBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.loyaltyIntroTextView.text = signupErrorPayload.description
        viewBinding.loyaltyIntroTitleTextView.text = signupErrorPayload.title

        viewBinding.loyaltyIntroCloseImageView.setSafeOnClickListener {
            activity?.finish()
        }

        viewBinding.loyaltyIntroButton.setSafeOnClickListener {
            // Sign-up is the only forward path from this screen.
            findNavController().navigate(LoyaltyDestinations.actionOpenLoyaltySignUp())
        }
    }

    /**
     * Unlike the loading screen, this screen applies no top margin.
     */
    override val applyTopMargin: Boolean
        get() = false
}
