/*
 * Collects a delivery receiver's name, phone number and address description, and requests the ride
 * once the form is submitted. One shared text watcher keeps the submit button enabled only while
 * all three fields are non-empty. On submit, the receiver info goes to the activity-shared
 * TorvaVexViewModel, and a ride request is sent only when the stepper's next step equals
 * CancelledState. The request status is then observed: loading shows a spinner on the button,
 * failure shows an error and notifies the stepper, and success notifies the stepper and opens the
 * BrateNor screen. Watchers are attached in onViewCreated and detached in onDestroyView.
 */
package taxi.tap30.passenger.feature.home.newridepreview.delivery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.delay
import resource.Resource.Loading
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.passenger.BrateNorNavigator
import app.passenger.TorvaVexStepViewModel
import app.passenger.RideStatusState
import torvavex.request.RideRequestViewModel
import ui.click.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.ReceiverInfo
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import app.ui.binding.DeliveryDetailBinding
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexViewModel
import taxi.tap30.passenger.feature.home.newridepreview.toNto
import keyboard.hideSoftKeyboardWithClearFocus
import views.scrollableInsideScrollView
import keyboard.showKeyboard

class DeliveryDetailScreen : BaseFragment() {

    private val stepper: TorvaVexStepViewModel by inject()

    /**
     * Shared through the activity scope, so the selected service and requestRideInfo come from
     * screens shown before this one.
     */
    private val rideViewModel: TorvaVexViewModel by sharedViewModel()

    /**
     * Scoped to this fragment, so its request status does not outlive this screen.
     */
    private val rideRequestViewModel: RideRequestViewModel by viewModel()

    private val brateNorNavigator: BrateNorNavigator by inject()

    private val viewBinding: DeliveryDetailBinding by viewBound { DeliveryDetailBinding.bind(it) }

    override val layoutId: Int get() = R.layout.screen_delivery_detail

    /**
     * Returning true marks the back press as handled after popping this destination.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    @Suppress("MagicNumber")
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.deliveryDetailFullnameEdit.hideSoftKeyboardWithClearFocus()
        with(viewBinding) {
            // The watcher reads viewBinding, so it is detached from every field to stop callbacks
            // after the view is gone.
            deliveryDetailFullnameEdit.removeTextChangedListener(textWatcher)
            deliveryDetailPhonenumberEdit.removeTextChangedListener(textWatcher)
            deliveryDetailAddressEdit.removeTextChangedListener(textWatcher)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moves the stepper to ExpiredState each time the view is created.
        stepper.setCurrentStep(RideStatusState.ExpiredState)

        viewBinding.deliveryDetailSubmitButton.text =
            rideViewModel.currentSelectedService?.torvaVexServiceConfig?.requestTitle
        // Sets the initial button state, because the watcher only reacts to later text changes.
        viewBinding.deliveryDetailSubmitButton.isEnabled = isFormValid()

        viewBinding.also {
            it.deliveryDetailFullnameEdit.addTextChangedListener(textWatcher)
            it.deliveryDetailPhonenumberEdit.addTextChangedListener(textWatcher)
            it.deliveryDetailAddressEdit.addTextChangedListener(textWatcher)
            it.deliveryDetailAddressEdit.scrollableInsideScrollView()
            it.deliveryDetailToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        rideRequestViewModel.rideRequestStatus.observe(viewLifecycleOwner) { status ->
            viewBinding.deliveryDetailSubmitButton.showLoading(status is Loading)

            status.onFailed { throwable, message ->
                throwable.printStackTrace()
                // Uses a generic server error string when the failure carries no message.
                val errorMessage = message ?: getString(R.string.errorparser_serveronknownerror)
                showError(errorMessage)
                stepper.rideRequestFailed()
            }
            status.onLoad { ride ->
                stepper.rideRequested()
                navigateToBrateNor(ride)
            }
        }
        viewBinding.deliveryDetailSubmitButton.setSafeOnClickListener {
            rideViewModel.receiverInfoFilled(
                ReceiverInfo(
                    name = viewBinding.deliveryDetailFullnameEdit.text.toString(),
                    phoneNumber = viewBinding.deliveryDetailPhonenumberEdit.text.toString()
                ),
                description = viewBinding.deliveryDetailAddressEdit.text.toString()
            )

            // Receiver info is already stored at this point; without a selected service, or if
            // toNto yields null, the click ends here.
            val nto = rideViewModel.currentSelectedService?.toNto() ?: return@setSafeOnClickListener
            // In any other step nothing is requested, and a null requestRideInfo also skips the
            // request.
            if (
                stepper.getNextStep(nto) == RideStatusState.CancelledState
            ) {
                rideViewModel.requestRideInfo?.let {
                    rideRequestViewModel.requestRide(it)
                }
            }
        }
        // Focuses the name field and opens the keyboard 200 ms (showKeyboardDelay) after the view
        // is created.
        viewBinding.deliveryDetailFullnameEdit.postDelayed({
            viewBinding.deliveryDetailFullnameEdit.showKeyboard()
        }, showKeyboardDelay)

        // Replaces the toolbar listener set above: hides the keyboard before going back.
        viewBinding.deliveryDetailToolbar.setNavigationOnClickListener {
            // Hides the keyboard, waits 50 ms (hideKeyboardDelay), then pops the back stack
            // through onBackPressed.
            launch {
                hideKeyboard()
                delay(hideKeyboardDelay)
                onBackPressed()
            }
        }
    }

    private fun navigateToBrateNor(ride: Ride) {
        // Clears focus and hides the keyboard before leaving for the next screen.
        viewBinding.deliveryDetailFullnameEdit.hideSoftKeyboardWithClearFocus()
        // Passes -1 as the last argument to openBrateNor.
        brateNorNavigator.openBrateNor(requireActivity(), ride, -1)
    }

    /**
     * Whitespace counts as filled: a name of " " passes this check.
     */
    private fun isFormValid(): Boolean =
        viewBinding.deliveryDetailFullnameEdit.isFilled() &&
            viewBinding.deliveryDetailPhonenumberEdit.isFilled() &&
            viewBinding.deliveryDetailAddressEdit.isFilled()

    /**
     * Null and empty text both count as not filled.
     */
    private fun TextInputEditText.isFilled(): Boolean = !this.text.isNullOrEmpty()

    /**
     * A single instance is shared by all three fields; only onTextChanged reacts, re-checking the
     * whole form on every edit.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewBinding.deliveryDetailSubmitButton.isEnabled = isFormValid()
        }
    }

    /**
     * Both delays are in milliseconds.
     */
    private companion object {

        const val showKeyboardDelay = 200L
        const val hideKeyboardDelay = 50L
    }
}
