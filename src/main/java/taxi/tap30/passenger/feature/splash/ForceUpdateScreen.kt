/*
 * Shows an update message taken from the navigation args and opens the update link from the same
 * args when the download button is tapped. An analytics event is logged first. The link is opened
 * with IntentUtils.startActivityIfExists in a new task. If parsing or starting that intent throws,
 * a fixed Play Store details link is opened the same way instead.
 */
package taxi.tap30.passenger.feature.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics.log
import androidx.navigation.fragment.navArgs
import app.common.IntentUtils
import app.binding4.ForceUpdateScreenBinding
import splash.AnalyticsEvents
import splash.ForceUpdateScreenArgs
import splash.LayoutIds
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound

class ForceUpdateScreen : BaseFragment() {

    /**
     * Get Screen(ForceUpdate Screen) navigation args
     * */
    val forceUpdateScreenArgs: ForceUpdateScreenArgs by navArgs()

    override val applyTopMargin: Boolean = true

    private val viewBinding by viewBound(ForceUpdateScreenBinding::bind)

    override val layoutId: Int get() {
        return LayoutIds.force_update_screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            forceUpdateDescription.text = forceUpdateScreenArgs.forceUpdate.message
            forceUpdateDownloadButton.setOnClickListener {
                // Logged before the store is opened, so the event is recorded even when no link
                // can be opened.
                log(AnalyticsEvents.forceUpdateEvent)
                openStore(forceUpdateScreenArgs.forceUpdate.latestVersionUrl)
            }
        }
    }

    private fun openStore(appPackageUrl: String) {
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(appPackageUrl)).apply {
                // NEW_TASK opens the store in its own task, apart from this app's back stack.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // context is null once the fragment is detached; then nothing is started and no
                // error is raised.
                context?.let { context ->
                    IntentUtils.startActivityIfExists(context, this)
                }
            }
        } catch (anfe: Exception) {
            // Any Exception from the first attempt lands here, and this fixed link replaces the
            // one from the args.
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.let { context ->
                    IntentUtils.startActivityIfExists(context, this)
                }
            }
        }
    }
}
