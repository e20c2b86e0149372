/*
 * Shows a bottom sheet where the rider types a free-text answer and sends it through the
 * RateViewModel shared with the host activity. Submit passes the input's text to
 * submitRateRequested. The outcome comes back through rateRideCompletedSingleEvent. Its loading
 * state drives the submit button's spinner, the onLoad branch closes the sheet, and a failure
 * shows a toast. Cancel closes the sheet without submitting anything.
 */
package taxi.tap30.passenger.feature.ride.rate.extraquestion

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ui.click.setSafeOnClickListener
import resource.Resource.Loading
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ratetext.ExtraQuestionTextWatcher
import app.binding.NpsExtraQuestionBinding
import ridemodule.R
import app.ride.rating.RateViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import app.util3.makeShortToast

class NpsExtraQuestionScreen : BaseBottomSheetDialogFragment(R.layout.screen_nps_extra_question) {
    /**
     * sharedViewModel resolves the instance from the host activity, so the submission state is
     * shared with other screens that use the same RateViewModel.
     */
    private val viewModel by sharedViewModel<RateViewModel>()
    private val viewBinding by viewBound(NpsExtraQuestionBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.rateRideCompletedSingleEvent.observe(this, Observer { resource ->
            if (resource != null) {
                viewBinding.npsExtraQuestionSubmitButton.showLoading(resource is Loading)

                resource.onLoad { navigateBack() }
                // When the failure has no message, the generic error string is shown instead.
                resource.onFailed { _, message ->
                    (message ?: getString(R.string.error_happened)).makeShortToast(requireContext())
                }

            }
        })
    }

    private fun setupViews() {
        viewBinding.npsExtraQuestionCancelButton.setSafeOnClickListener {
            navigateBack()
        }
        // The button starts disabled; it is handed to the text watcher together with the input, so
        // any later enabling depends on that watcher.
        viewBinding.npsExtraQuestionSubmitButton.isEnabled = false
        viewBinding.npsExtraQuestionTextInput.addTextChangedListener(
            ExtraQuestionTextWatcher(
                viewBinding.npsExtraQuestionSubmitButton,
                viewBinding.npsExtraQuestionTextInput
            )
        )
        viewBinding.npsExtraQuestionSubmitButton.setSafeOnClickListener {
            viewBinding.npsExtraQuestionTextInput.text?.toString()?.let {
                viewModel.submitRateRequested(it)
            } ?: (getString(R.string.text_can_not_be_empty)).makeShortToast(requireContext())
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

}
