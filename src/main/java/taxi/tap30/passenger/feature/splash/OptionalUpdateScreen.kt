/*
 * Shows an optional-update prompt. The message and changelog come from the navigation arguments,
 * and the same update object is passed to the view model, which is told the prompt was seen. Back
 * press and the remind-me-later button, remind-me-later image and cancel image all route to the
 * home page through the injected navigator. Download logs an analytics event, then opens the
 * latest-version URL in an external viewer.
 */
package taxi.tap30.passenger.feature.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import analytics.log
import app.passenger.AppNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.inject
import splash.LayoutIds
import splash.OptionalUpdateScreenArgs
import splash.AnalyticsEvents.optionalUpdateEvent
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import app.binding4.OptionalUpdateScreenBinding
import app.update.OptionalUpdateViewModel

class OptionalUpdateScreen : BaseFragment() {
    private val args: OptionalUpdateScreenArgs by navArgs()
    private val viewBinding by viewBound(OptionalUpdateScreenBinding::bind)
    private val navigator: AppNavigator by inject()
    /**
     * The view model is created lazily with the update from the navigation args as its parameter,
     * so the fragment's arguments must be set before the first access.
     */
    private val viewModel: OptionalUpdateViewModel by viewModel { parametersOf(args.optionalUpdate) }

    override val layoutId: Int
        get() = LayoutIds.optional_update_screen

    override val applyTopMargin: Boolean = true

    /**
     * Returning true marks the back press as handled, so instead of the default back behaviour the
     * user is sent to the home page.
     */
    override fun onBackPressed(): Boolean {
        navigateToHome()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, including when the view is recreated, not only once
        // per fragment instance.
        viewModel.seenOptionalUpdate()
        bindViewModel()
    }

    private fun bindViewModel() {
        viewBinding.optionalUpdateDescriptionTextView.text = args.optionalUpdate.message
        // Each change of the first changelog entry on its own line
        viewBinding.optionalUpdateChanglogTextView.text = args.optionalUpdate.changelogItem.first().changes.joinToString(separator = "") { it + "\n" }
        viewBinding.optionalUpdateRemindMeLaterButton.setOnClickListener { onRemindMeLaterClicked(it) }
        viewBinding.optionalUpdateRemindMeLaterImageView.setOnClickListener { onRemindMeLaterImageClicked(it) }
        viewBinding.optionalUpdateCancelImageView.setOnClickListener { onCancelClicked(it) }
        viewBinding.optionalUpdateDownloadButton.setOnClickListener { onDownloadClicked(it) }
    }

    private fun navigateToHome() {
        val requireActivity = requireActivity()
        navigator.navigateToHomePage(requireActivity)
    }

    private fun openUrl(url: String) {
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // The viewer is started in its own task rather than on top of this fragment's
                // activity stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.let(::startActivity)
        } catch (e: ActivityNotFoundException) {
            Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")).let(::startActivity)
        }
    }

    private fun onRemindMeLaterClicked(view: View) {
        navigateToHome()
    }

    private fun onRemindMeLaterImageClicked(view: View) {
        navigateToHome()
    }

    private fun onCancelClicked(view: View) {
        navigateToHome()
    }

    private fun onDownloadClicked(view: View) {
        // The event is logged before the launch attempt, so it is recorded even if opening the URL
        // fails.
        optionalUpdateEvent.log()
        openUrl(args.optionalUpdate.latestVersionUrl)
    }
}
