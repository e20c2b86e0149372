/*
 * A screen where the user confirms a safety request, with a back button in the toolbar, a submit
 * button and a call-center button. Submit runs four steps in order: it sends the request through
 * SafetyRequestViewModel, opens the dialer with the call-center number, offers to turn on GPS when
 * it is off, and then goes back. The call-center button only opens the dialer and goes back,
 * without sending a request.
 */
package taxi.tap30.passenger.feature.ride.safetyv2.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.SafetyConfirmationBinding
import app.common.IntentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.AttrIds
import app.di2.LayoutIds
import app.ride.safety.SafetyRequestViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.gps.SafetyTurnOnGpsDialog
import app.ui.widgets.getColorFromTheme

class SafetyConfirmationScreen : BaseFragment() {

    override val layoutId = LayoutIds.screen_safety_confirmation
    private val viewBinding by viewBound(SafetyConfirmationBinding::bind)
    private val viewModel: SafetyRequestViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tints the existing navigation icon with the theme's secondary text color, so the icon
        // follows the current theme. If the toolbar has no icon, this step does nothing.
        viewBinding.toolbar.navigationIcon?.setTint(requireContext().getColorFromTheme(AttrIds.colorTextSecondary))
        viewBinding.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
        viewBinding.safetyConfirmationSubmit.setOnClickListener { onSubmitClicked(it) }
        viewBinding.callCCButton.setOnClickListener { onCallCcClicked(it) }

        viewModel.observe(viewLifecycleOwner) {
        }
    }

    private fun callCallCenter() {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user must still
        // place the call.
        IntentUtils.startActivityIfExists(requireContext(), Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.getCallCenterNumber().phoneNumber}")))
    }

    private fun showGpsDialogIfDisabled() {
        if (!viewModel.isGpsEnabled()) {
            // The dialog is shown on the activity's fragment manager, not this fragment's, so it
            // is not removed when this screen goes back. If the fragment has no activity, no
            // dialog is shown.
            activity?.supportFragmentManager?.let {
                SafetyTurnOnGpsDialog().show(it, "SafetyTurnOnGps")
            }
        }
    }

    fun onNavigationClicked(view: View) {
        pressBackOnActivity()
    }

    /**
     * The request is sent first, so it goes out even if the user leaves the dialer without
     * calling.
     */
    fun onSubmitClicked(view: View) {
        viewModel.requestSafety()
        callCallCenter()
        showGpsDialogIfDisabled()
        pressBackOnActivity()
    }

    fun onCallCcClicked(view: View) {
        callCallCenter()
        pressBackOnActivity()
    }
}
