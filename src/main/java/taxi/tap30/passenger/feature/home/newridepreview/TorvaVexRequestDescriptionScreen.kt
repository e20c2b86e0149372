/*
 * Shows a screen where the passenger types a request description for the currently selected
 * service. The description text and the input hint come from that service's config. Each edit goes
 * through a text watcher into the shared ride view model and refreshes the submit-button data held
 * by the step view model. The watcher is attached in onViewCreated and removed in onDestroyView.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import app.ui.binding.TorvaVexRequestDescriptionBinding
import home.R
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import obtelio.TorvaVexNavActions
import obtelio.toServiceCardData
import app.passenger.TorvaVexButtonState.TorvaVexSubmitButtonData
import app.passenger.TorvaVexStepViewModel
import app.passenger.RideStatusState
import ride.service.ServiceCardBinder
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound

class TorvaVexRequestDescriptionScreen : BaseFragment() {
    override val layoutId: Int = R.layout.screen_ride_preview_request_description

    private val viewBinding by viewBound(TorvaVexRequestDescriptionBinding::bind)

    /**
     * Resolved from the Koin default scope on first access.
     */
    private val stepViewModel: TorvaVexStepViewModel by lazy {
        getDefaultScope().get()
    }

    private val rideViewModel: TorvaVexViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(null, TorvaVexViewModel::class, null)
    }

    /**
     * Returning true marks the back press as handled once the back stack has been popped.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The shared-element transitions animate the selected service card's bounds between
        // screens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition = ChangeBounds()
            sharedElementReturnTransition = ChangeBounds()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The watcher is a field that outlives the view, so it is detached here to match the add
        // in onViewCreated.
        viewBinding.torvaVexRequestDescriptionTextInput.removeTextChangedListener(
            requestDescriptionWatcher
        )
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Marks the current step as ExpiredState on every resume, including returns from the guide
        // screen.
        stepViewModel.setCurrentStep(RideStatusState.ExpiredState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the button's starting state from any text already in the input, such as restored
        // text, because the watcher only fires on later edits.
        updateSubmitButton(!viewBinding.torvaVexRequestDescriptionTextInput.text.isNullOrEmpty())
        rideViewModel.selectedServiceCardData().observe(viewLifecycleOwner,
            Observer { serviceCardData ->
                val requestDescription =
                    serviceCardData.serviceConfig.requestDescription!!
                viewBinding.torvaVexRequestDescriptionDescription.text =
                    requestDescription.description
                viewBinding.torvaVexRequestDescriptionTextInput.hint =
                    requestDescription.hint
            })
        // The binder is given the same live data, mapped to card data, so the selected card
        // updates together with the texts above.
        ServiceCardBinder().viewCreated(
            viewBinding.torvaVexSelected,
            rideViewModel.selectedServiceCardData().map {
                it.toServiceCardData()
            },
            viewLifecycleOwner
        )
        viewBinding.torvaVexRequestDescriptionTextInput.addTextChangedListener(
            requestDescriptionWatcher
        )
        view.findViewById<ImageView>(R.id.torvaVexSelectedItemGuideImageView).setOnClickListener {
            navigateToGuide()
        }

    }

    @Suppress("SameParameterValue")
    private fun updateSubmitButton(enabled: Boolean){
        // If there is no request title, the button data is left as it was. Otherwise the title is
        // sent with enabled taken from the argument.
        rideViewModel.currentSelectedService?.torvaVexServiceConfig?.requestTitle?.let {
            stepViewModel.updateSubmitButtonData(TorvaVexSubmitButtonData(it, false, enabled))
        }
    }

    private fun navigateToGuide(){
        val action = TorvaVexNavActions
            .actionToGuide(false)

        findNavController().navigate(action)
    }

    private val requestDescriptionWatcher = object: TextWatcher{
        override fun afterTextChanged(s: Editable) {
            rideViewModel.onRequestDescriptionChanged(s.toString())
            // Typing "a" gives length 1, which enables the button. Clearing the input gives 0,
            // which disables it.
            updateSubmitButton(s.length > 0)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }
}
