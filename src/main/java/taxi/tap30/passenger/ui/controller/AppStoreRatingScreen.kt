/*
 * Asks the user to rate the app with three buttons, each reporting the choice to
 * AppRatingViewModel and then leaving the screen. "Never show" and "remind me later" only go home
 * through closeRating, while "ok" goes home and then opens a store page. Leaving always opens the
 * home page through AppNavigator and finishes the hosting activity. The store link is built from
 * the app's package name, and the store is picked by comparing that name with a fixed id. The
 * context captured in onViewCreated is what the store methods later read.
 */
package taxi.tap30.passenger.ui.controller

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.common.IntentUtils
import app.binding3.AppStoreRatingBinding
import app.passenger.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.rating.AppRatingViewModel
import app.map5.StatusBarStyler
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R

class AppStoreRatingScreen : BaseFragment() {
    override val layoutId = R.layout.controller_appstore_rating
    override val applyTopMargin = true
    private val viewModel by viewModel<AppRatingViewModel>()
    private val navigator by inject<AppNavigator>()
    private val viewBinding by viewBound(AppStoreRatingBinding::bind)
    /**
     * While this is null, every package-name lookup below is null, so openAppStore takes the
     * openGooglePlayPage branch and the link ends in "id=null".
     */
    private var context: Context? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context = view.context

        StatusBarStyler.zero(activity).translucent(true).statusBarColor(R.color.white).lightStatusBarTint().dawn()

        viewBinding.btnRatingOk.setOnClickListener {
            viewModel.rateToApplicationAction()
            openAppStore(null)
        }
        viewBinding.btnRatingNeverShow.setOnClickListener {
            viewModel.cancelRatingAction()
            closeRating()
        }
        viewBinding.btnRatingRemindMeLater.setOnClickListener {
            viewModel.remindMeLaterAction()
            closeRating()
        }
    }

    private fun closeRating() {
        openHomeAndFinish()
    }

    fun openAppStore(appPackage: String?) {
        try {
            // Home is opened and the activity finished first; the store intents still start
            // through the fragment's activity and carry FLAG_ACTIVITY_NEW_TASK, so they open in
            // their own task.
            openHomeAndFinish()
            val packageName = context?.applicationInfo?.packageName
            // The Bazaar build opens Bazaar, any other build opens the market page
            if (packageName == "taxi.tap30.passenger")
                openBazaarPage()
            else
                openGooglePlayPage()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun openHomeAndFinish() {
        navigator.openHomePage(requireActivity())
        requireActivity().finish()
    }

    private fun openBazaarPage() {
        // ACTION_EDIT with setPackage limits the intent to the one named store package.
        val intent = Intent(Intent.ACTION_EDIT).apply {
            data = Uri.parse("bazaar://details?id=${context?.packageName}")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            setPackage("com.farsitel.bazaar")
        }
        activity?.let { IntentUtils.startActivityIfExists(it, intent) }
    }

    private fun openGooglePlayPage() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // No package is set, so any installed app that handles the market scheme can take it.
            data = Uri.parse("market://details?id=${context?.packageName}")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity?.let { IntentUtils.startActivityIfExists(it, intent) }
    }
}
