package taxi.tap30.passenger.feature.ride.safetyv2.screens

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import analytics.log

import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success

import org.koin.androidx.viewmodel.ext.android.getViewModel

import rideshare.R
import app.di2.ShareRideViewModel

import safety.SafetyEvents
import app.ride.safety.SafetyRequestViewModel
import app.ride.safety.SafetyStatusViewModel

import app.safety4.SafetyWithShareBottomSheetDialogArgs
import app.safety4.navigateToSafetyConfirmation

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import app.binding.DialogSafetyWithShareBinding

import views.gone
import views.visible

/**
 * Bottom sheet dialog with safety options.
 * Displays the share ride option if available, and an option to confirm safety concerns.
 */
class SafetyWithShareBottomSheetDialog : BaseBottomSheetDialogFragment(
    R.layout.dialog_safety_with_share,
    R.style.BottomSheetDialogRounded
) {

    private val viewBinding by viewBound { DialogSafetyWithShareBinding.bind(it) }
    /**
     * Lazy lookup delays resolving the view models until first use in onViewCreated, after the
     * fragment is attached.
     */
    private val safetyViewModel by lazy { getViewModel<SafetyRequestViewModel>() }
    private val shareViewModel by lazy { getViewModel<SafetyStatusViewModel>() }
    private val stateViewModel by lazy { getViewModel<ShareRideViewModel>() }
    private val navArgs by navArgs<SafetyWithShareBottomSheetDialogArgs>()

    /**
     * Initialize UI elements and set up the dialog's behavior
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeShareVisibility()
        bindClickListeners()
        observeViewModels()
    }

    /**
     * Observe visibility of share ride option based on available share text
     */
    private fun observeShareVisibility() {
        // The share row and divider toggle together, so the divider never shows beside a hidden
        // share option.
        stateViewModel.observe(viewLifecycleOwner) { state ->
            if (state.shareRideText is Success) {
                viewBinding.safetyWithShareShareLayout.root.visible()
                viewBinding.safetyWithShareDivider.visible() // Visible if share is available
            } else {
                viewBinding.safetyWithShareShareLayout.root.gone()
                viewBinding.safetyWithShareDivider.gone() // Hidden if share is not available
            }
        }
    }

    /**
     * Handle operations for when the safety option is clicked:
     * - Log appropriate analytics
     * - Navigate to safety confirmation
     */
    private fun onSafetyClicked(v: View) {
        // Reading navArgs can throw when the expected argument is absent; the catch falls back to
        // the same event as the else branch, so a click always logs exactly one event.
        try {
            // Only the "origin" and "rate" entry points count as after-ride; every other value
            // logs the in-ride danger event.
            when (navArgs.fromWhere) {
                "origin",
                "rate" ->
                    log(SafetyEvents.safetyAfterRideCallSecurity)

                else -> log(SafetyEvents.safetyDangerRight)
            }
        } catch (e: Exception) {
            log(SafetyEvents.safetyDangerRight)
        }

        // Navigation runs after logging whichever branch was taken, so a logging failure path
        // never skips it.
        navigateToSafetyConfirmation()
    }

    /**
     * Handle operations for when the share option is clicked:
     * - Log analytics event
     * - Dismiss the dialog
     * - Share ride text with other apps
     */
    private fun onShareClicked(v: View) {
        log(SafetyEvents.safetyShareRideRight)
        // Dismissing before sharing ends the bottom sheet first; the share text is read from the
        // view model's current state, not from the view, so it stays reachable after dismissal.
        dismiss()

        (stateViewModel.currentState as ShareRideViewModel.State).shareRideText.onLoad { shareRideText ->
            shareRideText?.let { shareText(it) }
        }
    }

    /**
     * Observe various view models and handle their state changes
     */
    private fun observeViewModels() {
        // Observe share status changes
        shareViewModel.observe(viewLifecycleOwner) { state ->
        }

        shareViewModel.status.observe(viewLifecycleOwner) { status ->
        }

        // Observe safety request status
        safetyViewModel.observe(viewLifecycleOwner) {
            // A failed request dismisses the dialog just like success; the error is shown first
            // and only when a title exists.
            when (val state = it.safetyRequest) {
                Loading -> {
                    // Nothing to do while the request is loading
                }

                is Success -> dismiss()

                is Failure -> {
                    state.title?.run(::showError)
                    dismiss()
                }
                else -> Unit
            }
        }

        // Observe share ride state changes
        stateViewModel.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Set up click listeners for the safety and share options
     */
    private fun bindClickListeners() {
        viewBinding.safetyWithShareShareLayout.root.setOnClickListener(::onShareClicked)
        viewBinding.safetyWithShareSafetyLayout.root.setOnClickListener(::onSafetyClicked)
    }

    /**
     * Launch an external app chooser to share the provided text
     *
     * @param shareRideText The text content to share
     */
    private fun shareText(shareRideText: String) {
        // Wrapping in a chooser makes the system show the app picker every time instead of reusing
        // a default app.
        Intent()
            .apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareRideText)
            }
            .let { Intent.createChooser(it, getString(R.string.send)) }
            .let(::startActivity)
    }
}
