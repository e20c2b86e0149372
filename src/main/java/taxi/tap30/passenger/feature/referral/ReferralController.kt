/*
 * Shows the passenger's referral code and referral text from a view model, and lets the user share
 * the referral message through Telegram, email, SMS or a general chooser, or copy the code.
 * onViewCreated subscribes to the view model, and each state fills the code view, the body text
 * and the toolbar title. Every share button goes through onClickShareOption. It reads the share
 * message from the current state and picks a channel by the clicked view's tag. The shareEnabled
 * flag blocks new taps until one of several paths turns it back on.
 */
package taxi.tap30.passenger.feature.referral

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.OnClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.passenger.analytics.AnalyticsEvents
import app.base.passenger.ui.controller.BaseScreenController
import app.base.passenger.utils.isAppAvailable
import app.util3.makeLongToast
import app.util3.makeShortToast
import app.base.passenger.presentation.referral.ReferralViewModel
import taxi.tapsi.passenger.R

class ReferralController : BaseScreenController() {

    override val layoutId = R.layout.controller_referral

    @BindView(R.id.textview_referral_referralcode)
    lateinit var referralCodeTextView: TextView

    @BindView(R.id.textview_referral_title)
    lateinit var referralText: TextView

    @BindView(R.id.fancytoolbar_referral)
    lateinit var toolbar: Toolbar

    /**
     * Starts true so the first tap on a share button goes through.
     */
    private var shareEnabled = true

    private val viewModel: ReferralViewModel by viewModel()

    override fun onViewCreated(view: View) {
        toolbar.setNavigationOnClickListener(::onNavigationClicked)

        // Each emitted state updates the code and the referral info separately, each through
        // onLoad on its own part of the state.
        viewModel.observe(this) { viewState ->
            viewState.referralCode.onLoad { code ->
                showReferralCode(code)
            }

            viewState.referral.onLoad { referral ->
                showReferralInfo(referral.title, referral.message)
            }
        }
    }

    private fun onNavigationClicked(v: View) {
        // The toolbar's navigation button closes this screen by popping the controller.
        popCurrentController()
    }

    private fun showReferralCode(code: String) {
        this.referralCodeTextView.text = code
    }

    private fun showReferralInfo(title: String, subtitle: String) {
        // The subtitle goes into the body text view, while the title is shown in the toolbar, not
        // in a separate view.
        this.referralText.text = subtitle
        this.toolbar.title = title
    }

    /**
     * Shares [text] through an email app chooser; if no app can handle it, sharing is enabled again.
     */
    private fun shareByEmail(text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the chooser to apps that handle mail messages.
        shareIntent.type = "message/rfc822"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        try {
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_email)))
        } catch (exception: ActivityNotFoundException) {
            shareEnabled = true
        }
    }

    private fun shareByTelegram(text: String) {
        // The package is checked before any intent is built, so a missing app leads to a toast
        // rather than an empty chooser.
        if (isAppAvailable(
                applicationContext!!,
                "org.telegram.messenger"
            )
        ) {
            val telegramIntent = Intent(Intent.ACTION_SEND)
            telegramIntent.type = "text/plain"
            // setPackage limits the chooser to Telegram's own share targets.
            telegramIntent.setPackage("org.telegram.messenger")
            telegramIntent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(telegramIntent, getString(R.string.share_telegram)))
        } else {
            // Telegram is missing: tell the user and enable sharing again
            getString(R.string.telegram_not_installed)?.let {
                it.makeShortToast(applicationContext!!) {
                    shareEnabled = true
                }
            }
        }
    }

    private fun shareBySms(text: String) {
        // An smsto: URI with no number opens a messaging app with the body filled in from the
        // sms_body extra, and the user picks the recipient.
        val smsToUri = Uri.parse("smsto:")
        val smsIntent = Intent(Intent.ACTION_SENDTO, smsToUri)
        smsIntent.putExtra("sms_body", text)
        try {
            startActivity(smsIntent)
        } catch (exception: ActivityNotFoundException) {
            shareEnabled = true
        }
    }

    private fun shareGeneral(text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // The subject extra carries the referral title for apps that use one, such as mail
            // clients.
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.referral_title))
            putExtra(Intent.EXTRA_TEXT, text)
        }

        startActivity(Intent.createChooser(sendIntent, getString(R.string.send)))
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // sharing is enabled again once the user comes back to this screen
        shareEnabled = true
    }

    @OnClick(R.id.button_referral_send_telegram, R.id.button_referral_send_email, R.id.button_referral_send_messages, R.id.button_referral_send_general)
    fun onClickShareOption(view: View) {
        // shareEnabled blocks repeat taps while a share is in flight; it is set back to true on
        // resume, on a missing email or SMS handler, or after the Telegram toast.
        if (!shareEnabled) {
            return
        }
        AnalyticsEvents.ppReferralEvent(view.tag.toString())
        // The cast expects the view model's current state to be a ReferralViewModel.State.
        val state = viewModel.currentState as ReferralViewModel.State
        // If the referral has not loaded, data is null and the method returns before shareEnabled
        // is cleared, so the tap leaves sharing enabled.
        val message = state.referral.data?.passengerShareMessage ?: return

        shareEnabled = false
        (view.tag as? String)?.let { AnalyticsEvents.logPassengerReferralEvent(it) }

        // The tag is compared by equality against localized tag strings, and any tag that matches
        // none of them falls back to the general chooser.
        with(view.tag!!) {
            when (this) {
                getString(R.string.shareride_tag_general) -> shareGeneral(message)
                getString(R.string.shareride_tag_telegram) -> shareByTelegram(message)
                getString(R.string.shareride_tag_email) -> shareByEmail(message)
                getString(R.string.shareride_tag_messages) -> shareBySms(message)
                else -> shareGeneral(message)
            }
        }
    }

    @OnClick(R.id.tv_referral_referralCode)
    fun onReferralCodeClicked() {
        val clipboard = applicationContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied value is whatever the code text view shows at that moment, under the clip
        // label ReferralCode.
        val clip = ClipData.newPlainText("ReferralCode", referralCodeTextView.text)
        clipboard.setPrimaryClip(clip)
        getString(R.string.referral_codecopiedtoclipboard)?.let {
            // A long toast confirms the copy.
            makeLongToast(it, applicationContext!!)
        }
    }
}
