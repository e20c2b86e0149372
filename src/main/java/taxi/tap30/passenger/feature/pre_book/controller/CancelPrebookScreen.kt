/*
 * A confirmation screen for cancelling one pre-booked trip. The background and cancel buttons just
 * pop the screen, and confirm asks the activity-shared PreBookViewModel to cancel the id from the
 * navigation args. The screen then reacts only through the observer on cancelPreBookAction. While
 * a request runs, both buttons are disabled. Success re-enables them, closes the screen and
 * reports to analytics, while failure re-enables them and reports the error, leaving the screen
 * open.
 */
package taxi.tap30.passenger.feature.pre_book.controller

import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.notification2.GetShowUpWaitingTimer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent.getKoin
import app.prebook.PreBookViewModel
import app.prebook.binding.ScreenCancelPrebookBinding
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

class CancelPrebookScreen : BaseFragment() {

    /**
     * Read lazily because navArgs can only resolve once the fragment has its arguments. The first
     * access comes from a confirm click, long after creation.
     */
    private val prebookId by lazy { args.id }

    private val prebookCancelListener: AnalyticsTracker by getKoin().inject()

    override val layoutId: Int get() = taxi.tapsi.passenger.R.layout.screen_cancel_prebook

    private val args by navArgs<CancelPrebookScreenArgs>()

    private val viewModel by sharedViewModel<PreBookViewModel>()

    /**
     * Handles root background click
     * Clicking on empty space around the content pops this screen
     */
    private fun onBackgroundClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onConfirmClick(view: View) {
        // The screen is not popped here; closing waits for a RedeemSuccess to reach the observer
        // below.
        viewModel.cancelPreBook(prebookId)
    }

    private fun onCancelClick(view: View) {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ScreenCancelPrebookBinding.bind(view)

        binding.cancelPrebookBackgroundView.setOnClickListener { onBackgroundClick(it) }
        binding.ButtonConfirm.setOnClickListener { onConfirmClick(it) }
        binding.ButtonCancel.setOnClickListener { onCancelClick(it) }

        // Response from shared viewModel
        viewModel.cancelPreBookAction.observe(this, Observer {

            // Null emissions carry no action state and are ignored.
            it ?: return@Observer

            when (it) {
                is RedeemSuccess -> {
                    binding.ButtonConfirm.isEnabled = true
                    binding.ButtonCancel.isEnabled = true
                    // Analytics fires after the pop, so the success event is reported only once
                    // navigation has been requested.
                    findNavController().popBackStack()
                    prebookCancelListener.cancelPrebookSuccess()
                }
                is InProgress -> {
                    // Disabling both buttons stops a second cancel request or leaving the screen
                    // while the first is in flight.
                    binding.ButtonConfirm.isEnabled = false
                    binding.ButtonCancel.isEnabled = false
                }
                is FailureWithInput -> {
                    binding.ButtonConfirm.isEnabled = true
                    binding.ButtonCancel.isEnabled = true
                    // On failure the screen stays open with the buttons usable, so the user can
                    // retry or back out. The throwable goes to the tracker.
                    prebookCancelListener.cancelPrebookFailed(it.throwable)
                }
            }
        })
    }
}
