/*
 * Shows a confirmation screen for cancelling one pre-booked ride, whose id arrives in the argument
 * bundle built by create. Tapping the background or the cancel button only closes the screen, and
 * the confirm button asks CancelPrebookViewModel to cancel. The view model's result drives the UI:
 * both buttons are disabled while the request is loading and re-enabled on success or failure. The
 * screen closes on success, and each outcome is reported to analytics.
 */
package taxi.tap30.passenger.feature.pre_book.controller

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import analytics.AnalyticsTracker as FlurryAgent
import app.common.passenger.feature.prebook.CancelPrebookViewModel
import app.common.passenger.ui.controller.BaseController
import butterknife.BindView
import org.koin.androidx.viewmodel.ViewModelOwner
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.SecondaryButton
import taxi.tapsi.passenger.R

class CancelPrebookController(args: Bundle) : BaseController(args) {

    @BindView(R.id.Button_confirm)
    lateinit var confirmButton: SecondaryButton

    @BindView(R.id.Button_cancel)
    lateinit var cancelButton: PrimaryButton

    @BindView(R.id.cancelPrebookBackgroundView)
    lateinit var backgroundView: View

    /**
     * Reads back the value that create stores under ID. The cast throws if the bundle has no such
     * entry, so build this controller through create.
     */
    private val prebookId = args.getSerializable(ID) as String

    val flurryAgent: FlurryAgent by inject()

    /**
     * The owner is the hosting activity, not this controller, so the view model and its
     * cancelPreBookAction outlive this screen and can be reached by other screens of that
     * activity.
     */
    private val cancelPrebookViewModel by viewModel<CancelPrebookViewModel>(owner = {
        ViewModelOwner.from(activity as ViewModelStoreOwner)
    })

    companion object {
        fun create(id: String): CancelPrebookController {
            return CancelPrebookController(Bundle().apply {
                putSerializable(ID, id)
            })
        }

        private const val ID = "ID"
    }

    override val layoutId: Int get() = R.layout.controller_cancel_prebook

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        backgroundView.setOnClickListener {
            router.popController(this)
        }
        confirmButton.setOnClickListener {
            cancelPrebookViewModel.cancelPreBook(prebookId)
        }
        cancelButton.setOnClickListener {
            router.popController(this)
        }
        // Success and Failure both re-enable the buttons, and Loading disables them, so the
        // buttons are enabled exactly when no request is in flight.
        cancelPrebookViewModel.cancelPreBookAction.observe(this, Observer {
            when (it) {
                is Success -> {
                    confirmButton.isEnabled = true
                    cancelButton.isEnabled = true
                    router.popController(this@CancelPrebookController)
                    flurryAgent.cancelPrebookSuccess()
                }
                is Loading -> {
                    // Disabling both buttons stops a second cancel request, or a close through the
                    // cancel button, while the first is still running.
                    confirmButton.isEnabled = false
                    cancelButton.isEnabled = false
                }
                is Failure -> {
                    confirmButton.isEnabled = true
                    cancelButton.isEnabled = true
                    // On failure the screen stays open, so the user can press confirm again to
                    // retry.
                    flurryAgent.cancelPrebookFailed(it.throwable)
                }
            }
        })
    }
}
