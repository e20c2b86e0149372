/*
 * Shows the selected ride service card with a passenger-count picker and sends the chosen count
 * when the user submits. Each emission of the shared selection state sets the disclaimer text,
 * rebinds the count controls and registers the click listeners again. The count shown on screen
 * lives in a local field and goes to the shared view model only on submit. onResume puts the step
 * view model in ReadyState, which the submit handler needs before it does anything.
 */
package taxi.tap30.passenger.feature.home.newridepreview.line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import app.ui.binding.PassengerCountBinding
import app.util3.toLocaleDigits
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import resources.R
import obtelio.TorvaVexNavActions
import obtelio.toServiceCardData
import app.passenger.TorvaVexButtonState
import app.passenger.TorvaVexStepViewModel
import app.passenger.RideStatusState
import ui.click.setSafeOnClickListener
import ride.service.ServiceCardBinder
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexViewModel
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler
import taxi.tap30.passenger.feature.home.newridepreview.toNto

class TorvaVexLineScreen : BaseFragment() {

    /**
     * Step state is injected through Koin, while the selection state is shared with the hosting
     * activity through sharedViewModel.
     */
    private val viewModel: TorvaVexStepViewModel by inject()
    private val sharedViewModel by sharedViewModel<TorvaVexViewModel>()

    override val layoutId: Int get() = R.layout.ride_preview_line

    private val viewBinding by viewBound { PassengerCountBinding.bind(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceBundle: Bundle?): View {
        // ChangeBounds on enter and return lets the shared service card animate its bounds between
        // screens.
        sharedElementEnterTransition = ChangeBounds()
        sharedElementReturnTransition = ChangeBounds()
        return super.onCreateView(inflater, container, savedInstanceBundle)
    }

    override fun onBackPressed(): Boolean {
        // Returning true tells the base fragment that back was handled here by popping the
        // navigation stack.
        findNavController().popBackStack()
        return true
    }

    /**
     * The count currently displayed. Only updatePassengerCount changes it, and it starts at 1.
     */
    private var passengerCount = 1

    /**
     * The count from the last state emission. It starts as null, so the first emission always
     * takes its count from state.
     */
    private var lastStoredPassengerCount: Int? = null

    override fun onResume() {
        super.onResume()
        // Each resume sets the step back to ReadyState, because the submit listener acts only in
        // that step.
        viewModel.setCurrentStep(RideStatusState.ReadyState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One handler is created per view and reused, and each state emission sets its click
        // listener again.
        val buttonHandler = TorvaVexButtonHandler(viewModel, viewLifecycleOwner)
        // Initialize view binders
        ServiceCardBinder().viewCreated(
            viewBinding.torvaVexSelected,
            sharedViewModel.selectedServiceCardData().map { it.toServiceCardData() },
            viewLifecycleOwner
        )

        // Every state emission re-runs this binding, so the count display is reset from state only
        // when the stored count changes, and all listeners are registered again.
        sharedViewModel.subscribeOnView { state ->
            state.torvaVexSelectedService?.let {
                it.disclaimer?.let {
                    viewBinding.passengerHintText.setText(it)
                }
                bindPassengerCountControls(it, buttonHandler)
            }
        }
        // Tapping the guide image opens the guide screen with the argument false.
        view.findViewById<ImageView>(R.id.torvaVexSelectedItemGuideImageView)
            .setOnClickListener {
                findNavController().navigate(TorvaVexNavActions.actionToGuide(false))
            }
        // Initialize views
        updateSubmitButton()
    }

    /**
     * Updates passenger count display and buttons
     */
    private fun updatePassengerCount(count: Int, maxCount: Int) {
        with(viewBinding) {
            // Update person icon
            when {
                // Counts of 2 or more show the two-person icon and a count of 1 shows the single
                // icon. A count below 1 leaves the icon as it was.
                count > 1 -> passengerCountImagePerson.setImageResource(R.drawable.ic_two_person_gray)
                count == 1 -> passengerCountImagePerson.setImageResource(R.drawable.ic_person_gray)
            }


            passengerCount = count
            // Update minus button
            passengerCountButtonMinus.isEnabled = count > 1
            // The icon is chosen from the enabled flag just set, so it always matches. For
            // example, count 1 disables minus and shows the inactive icon.
            passengerCountButtonMinus.setImageResource(
                if (passengerCountButtonMinus.isEnabled) {
                    R.drawable.ic_minus_active
                } else {
                    R.drawable.ic_minus_deactive
                }
            )

            // Update plus button
            passengerCountButtonPlus.isEnabled = count < maxCount
            // With maxCount 4, a count of 4 disables plus and shows the gray icon.
            passengerCountButtonPlus.setImageResource(
                if (passengerCountButtonPlus.isEnabled) {
                    R.drawable.ic_plus_orange_active
                } else {
                    R.drawable.ic_plus_gray_deactive
                }
            )

            // Update count display
            passengerCountTextPersonCount.setText(count.toLocaleDigits())
        }
    }

    private fun updateSubmitButton() {
        // The submit button data changes only when the selected service has a requestTitle.
        sharedViewModel.currentSelectedService?.torvaVexServiceConfig?.requestTitle?.let {
            viewModel.updateSubmitButtonData(TorvaVexButtonState.TorvaVexSubmitButtonData(it, false, true))
        }
    }

    private fun bindPassengerCountControls(
        passengerCountState: TorvaVexViewModel.SelectedTorvaVexService,
        buttonHandler: TorvaVexButtonHandler
    ) {
        val selectedService = sharedViewModel.currentSelectedService ?: return
        val passengerCountConfig = passengerCountState.torvaVexService
            .torvaVexServiceConfig.passengerCountConfig
        // Missing config or a max below 1 becomes 1, so at count 1 both buttons are disabled.
        val maxPassengerCount = passengerCountConfig?.maxPassengerCount?.coerceAtLeast(1) ?: 1
        // Initial state
        val initialCount = if (passengerCountState.numberOfPassengers != lastStoredPassengerCount) {
            // A new stored count from state replaces the local one and is not clamped here.
            passengerCountState.numberOfPassengers
        } else {
            // When the stored count is unchanged, the local count is kept but clamped to the
            // current max. For example, local 3 with max 2 gives 2.
            passengerCount.coerceIn(1, maxPassengerCount)
        }
        lastStoredPassengerCount = passengerCountState.numberOfPassengers
        updatePassengerCount(initialCount, maxPassengerCount)

        // The count is written to the shared view model before the step advances. The handler
        // returns false outside ReadyState, leaving that click unhandled.
        buttonHandler.setOnClickListener { currentStep ->
            if (currentStep is RideStatusState.ReadyState) {
                sharedViewModel.onNumberOfPassengerChanged(passengerCount)
                viewModel.setCurrentStep(viewModel.getNextStep(selectedService.toNto()))
                true
            } else false
        }

        // Setup button click listeners
        viewBinding.passengerCountButtonPlus.setSafeOnClickListener {
            // The base is the displayed passengerCount, which the shared state holds only after
            // submit. coerceIn keeps the count within 1..max, so plus at the max and minus at 1
            // leave it unchanged.
            updatePassengerCount(
                (passengerCount + 1).coerceIn(1, maxPassengerCount),
                maxPassengerCount
            )
        }

        // This mirrors plus, so pressing minus at 1 keeps 1.
        viewBinding.passengerCountButtonMinus.setSafeOnClickListener {
            updatePassengerCount(
                (passengerCount - 1).coerceIn(1, maxPassengerCount),
                maxPassengerCount
            )
        }
    }


}
