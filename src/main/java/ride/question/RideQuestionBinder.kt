package ride.question

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.ride.safety.SafetyStatusViewModel
import app.util3.goneAnimation
import app.util3.visibleAnimation
import com.google.android.material.button.MaterialButton
import views.gone
import views.visible
import resource.Loading
import resource.Success
import taxi.tap30.passenger.feature.ride.RideQuestionDto
import ui.click.setSafeOnClickListener

/**
 * Binds [RideQuestionDto] to an associated [View] instance and sends the user's response through
 * [rideQuestionViewModel].
 *
 * Note that the implementation is very domain specific, meaning that no slot for providing
 * different values or using different [View]s are available.
 */
class RideQuestionBinder(
    context: Context,
    private val rideQuestionViewModel: RideQuestionViewModel,
    private val rideQuestionTitleText: TextView,
    private val rideQuestionView: View,
    private val rideQuestionPositiveButton: MaterialButton,
    private val rideQuestionNegativeButton: MaterialButton,
    private val safetyStatusViewModel: SafetyStatusViewModel,
) {
    /**
     * Binds [rideQuestionView] its positive and negative button listeners, also responsible for
     * initializing the owning [LifecycleOwner]'s observer.
     */
    fun bind(
        lifecycleOwner: LifecycleOwner
    ) {
        // All three observers funnel into updateState, which rereads every source, so whichever of
        // them fires the view ends up matching the combined state rather than the last event
        // alone.
        rideQuestionViewModel.observe(
            owner = lifecycleOwner,
        ) {
            updateState()
        }

        safetyStatusViewModel.status.observe(lifecycleOwner) {
            updateState()
        }

        rideQuestionPositiveButton.setSafeOnClickListener { rideQuestionViewModel.sendResponse(true) }
        rideQuestionNegativeButton.setSafeOnClickListener { rideQuestionViewModel.sendResponse(false) }
        // Watching the send result moves the view from loading to hidden on success; without it
        // the disabled buttons would stay on screen until another source changed.
        rideQuestionViewModel.sendResponse.observe(lifecycleOwner) {
            updateState()
        }
    }

    private fun hideQuestion() {
        rideQuestionView.goneAnimation {
            rideQuestionView.gone()
        }
    }

    private fun showQuestion(
        questionDto: RideQuestionDto,
    ) {
        // Text and enabled state are set inside the animation callback, so they are refreshed only
        // when that callback runs.
        rideQuestionView.visibleAnimation {
            rideQuestionView.visible()
            rideQuestionTitleText.text = questionDto.title
            rideQuestionPositiveButton.text = questionDto.positiveText
            rideQuestionNegativeButton.text = questionDto.negativeText
            // Re-enables the buttons in case an earlier loading state disabled them.
            rideQuestionPositiveButton.isEnabled = true
            rideQuestionNegativeButton.isEnabled = true
        }
    }

    private fun showLoading() {
        // The view is shown without animation and its texts are left as they are, so the question
        // stays readable while both buttons are disabled against a second answer.
        rideQuestionView.visible()
        rideQuestionPositiveButton.isEnabled = false
        rideQuestionNegativeButton.isEnabled = false
    }

    private fun updateState() {
        // The cast assumes this view model's state is always a RideQuestionState; any other state
        // type throws ClassCastException here.
        val state = rideQuestionViewModel.currentState as RideQuestionViewModel.State

        val questionDto = state.rideQuestion.data?.questionDto
        val sendResponse = rideQuestionViewModel.sendResponse.value

        // Branch order is the priority: an in-progress safety report hides the question even when
        // one exists or a response is loading, and a finished send hides it even if the question
        // data is still present.
        when {
            // if safety report is in progress, don't show the dialog
            safetyStatusViewModel.status.value is SafetyStatusViewModel.Status.InProgress -> {
                hideQuestion()
            }

            // if send is done, remove the dialog
            sendResponse is Success<Boolean> -> {
                hideQuestion()
            }

            // we have a question and we're sending a response, show loading
            questionDto != null && sendResponse is Loading -> {
                showLoading()
            }

            // question dto exists but still no response has been received
            questionDto != null -> {
                showQuestion(questionDto)
            }

            // question dto is null, should not show any question
            else -> {
                hideQuestion()
            }
        }
    }
}
