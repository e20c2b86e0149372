/*
 * Shows a ride-sharing sheet and sends the ride's share text by email, Telegram, SMS or a general
 * chooser. It also offers a reminder-tips article and closes when the background is tapped. Every
 * share button goes through onClickShareOption, which reads shareRideText from the view model's
 * current state. Once that text is loaded and non-null, it clears shareEnabled and picks a share
 * method by the tapped view's tag. shareEnabled is set back to true in onResume, when the email or
 * SMS intent finds no activity, and in the callback of the Telegram-missing toast.
 */
package taxi.tap30.passenger.feature.shareride

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding3.RideShareControllerBinding
import app.common.getLocale
import deeplink.AppDestination
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.map5.StatusBarStyler
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo
import taxi.tapsi.passenger.R
import app.util3.KeyboardUtils
import app.util3.makeShortToast
import app.di2.ShareRideViewModel

class ShareRideScreen : BaseFragment() {
    private val layoutResId = R.layout.controller_rideshare

    // Buttorn toggling shareEnabled, to prevent multiple clicks
    private var shareEnabled = true

    /**
     * Supplies controller_rideshare as this fragment's layout, through the layoutResId field.
     */
    override val layoutId: Int get() = layoutResId

    /**
     * Lazy, so the view model is resolved on first use, normally by the observe call in
     * onViewCreated.
     */
    private val getShareRideViewModel by lazy { getViewModel<ShareRideViewModel>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // change status bar color
        StatusBarStyler.zero(requireActivity()).darkStatusBarTint()

        // The binding is bound to the already inflated view and not stored, so its views are only
        // reached inside this block.
        with(RideShareControllerBinding.bind(view)) {
            // share buttons
            buttonSharerideSharegeneral.setOnClickListener { onClickShareOption(it) }
            // All four buttons share one handler, and onClickShareOption chooses the share method
            // from each button's tag.
            buttonSharerideShareemail.setOnClickListener { onClickShareOption(it) }
            buttonSharerideSharetelegram.setOnClickListener { onClickShareOption(it) }
            buttonSharerideSharemessages.setOnClickListener { onClickShareOption(it) }

            // open ride reminder article
            layoutRideshareRidereminder.setOnClickListener { openArticle() }

            // background will close the screen
            viewRideshareBackground.setOnClickListener { onBackgroundClicked() }

            // fa
            if (getLocale() == "fa")
                // Only when getLocale returns exactly "fa" is the reminder image turned half a
                // turn; any other locale keeps its laid-out rotation.
                imageviewRideshareRidereminder.rotation = -180f
        }

        // observe the view model state
        getShareRideViewModel.observe(this) {}
    }

    private fun shareByEmail(body: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the chooser to apps that accept that MIME type, such as
        // mail clients.
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.share_email)))
        } catch (e: ActivityNotFoundException) {
            // No activity opened, so onResume would not re-arm the flag; without this line every
            // share button would stay dead.
            shareEnabled = true
        }
    }

    private fun shareByTelegram(body: String) {
        // Telegram is targeted by package name, so it is checked as installed first; otherwise a
        // toast is shown and the flag is restored in its callback.
        if (KeyboardUtils.isAppAvailable(requireContext(), "org.telegram.messenger")) {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "text/plain"
            emailIntent.setPackage("org.telegram.messenger")
            emailIntent.putExtra(Intent.EXTRA_TEXT, body)
            startActivity(Intent.createChooser(emailIntent, getString(R.string.share_telegram)))
        } else getString(R.string.telegram_not_installed)?.let { it.makeShortToast(requireContext()) {shareEnabled = true} }
    }

    private fun shareBySms(body: String) {
        // ACTION_SENDTO with an "smsto:" URI and no recipient opens a messaging app directly, with
        // the text passed in the "sms_body" extra.
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        smsIntent.putExtra("sms_body", body);
        try {
            startActivity(smsIntent)
        } catch (e: ActivityNotFoundException) {
            shareEnabled = true
        }
    }

    private fun shareByChooser(body: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        // Used for the general button and for any view whose tag matches none of the three named
        // tags.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send)))
    }

    /**
     * Closes the screen.
     */
    fun onBackgroundClicked() {
        findNavController().popBackStack()
    }

    /**
     * One of the message sharing buttons was tapped.
     * Share [shareRideText] using proper method.
     */
    fun onClickShareOption(view: View) {
        // Taps are ignored until the flag is set back to true, so a quick double tap starts only
        // one share. The flag comes back on resume, after a failed email chooser or SMS intent, or
        // after the Telegram toast.
        if (shareEnabled) {
            (getShareRideViewModel.currentState as ShareRideViewModel.State).shareRideText.onLoad { text ->
                val shareRideText = text ?: return@onLoad
                // The flag is cleared only after text arrives; if shareRideText is null or never
                // loads, nothing is shared and the buttons stay enabled.
                shareEnabled = false
                // Tags are compared with string resources, so a tag equal to shareride_tag_email
                // runs shareByEmail, and a missing tag falls to the chooser.
                when (view.tag) {
                    getString(R.string.shareride_tag_telegram) -> shareByTelegram(shareRideText)
                    getString(R.string.shareride_tag_email) -> shareByEmail(shareRideText)
                    getString(R.string.shareride_tag_messages) -> shareBySms(shareRideText)
                    else -> shareByChooser(shareRideText)
                }
            }
        }
    }

    private fun openArticle() {
        // The article is built from string and drawable resources each time it is opened and
        // passed to FragmentActivity as a destination.
        FragmentActivity.showFragment(requireActivity(), AppDestination.ArticleDetailDestination(buildTipsArticle()))
    }

    private fun buildTipsArticle(): Article {
        return Article(
            title = requireContext().resources.getText(R.string.shareride_article_tips_title),
            body = requireContext().resources.getText(R.string.shareride_article_tips_content),
            imageResource = R.drawable.bg_share_ride,
            articlePageMoreInfo = ArticlePageMoreInfo.SHARE_RIDE_REMINDER,
            articlePageMoreInfoDescription = requireContext().resources.getString(R.string.pick_friends_for_share_ride_reminders)
        )
    }

    override fun onResume() {
        super.onResume()
        // Returning from any share app resumes this fragment, which re-arms the buttons.
        shareEnabled = true
    }
}
