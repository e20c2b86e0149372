/*
 * Shows the passenger's referral code and a header taken from PassengerReferralViewModel state,
 * and lets the user copy the code or share a referral message. The four share buttons all go
 * through onClickShareOption. It reads the loaded referral's share message and picks a general
 * chooser, Telegram, email or SMS intent by the tapped view's tag. The shareEnabled flag is shared
 * by onClickShareOption, the share helpers and onResume, and it gates repeated taps while a share
 * is in progress.
 */
package taxi.tap30.passenger.feature.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics.logPassengerReferralEvent
import analytics.ppReferralEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import referral.PassengerReferralViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener
import app.util3.KeyboardUtils.isAppAvailable
import app.util3.makeLongToast
import app.util3.makeShortToast
import app.binding3.ReferralBinding

class ReferralScreen() : BaseFragment() {
  private val viewModel by viewModel<PassengerReferralViewModel>()
  /**
   * Starts true, so the first share tap after the screen opens is accepted.
   */
  var shareEnabled = true
  override val layoutId: Int = taxi.tapsi.passenger.R.layout.screen_referral

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding = ReferralBinding.bind(view)
    binding.textviewReferralReferralcode.setSafeOnClickListener {
      copyReferralCode(binding)
    }
    binding.imageviewReferralSharegeneral.setSafeOnClickListener {
      binding.onClickShareOption(it)
    }
    binding.imageviewReferralShareemail.setSafeOnClickListener {
      binding.onClickShareOption(it)
    }
    binding.imageviewReferralSharetelegram.setSafeOnClickListener {
      binding.onClickShareOption(it)
    }
    binding.imageviewReferralSharemessages.setSafeOnClickListener {
      binding.onClickShareOption(it)
    }
    binding.fancytoolbarReferral.setNavigationOnClickListener {
      it.onBackClick()
    }

    // Each emitted state refreshes the code text and the header from its referralCode and referral
    // fields.
    viewModel.observe(this) {
      it.referralCode.onLoad { referralCode ->
        binding.setReferralCode(referralCode)
      }
      it.referral.onLoad { referral ->
        binding.updateHeader(referral.title, referral.message)
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // Coming back from a launched chooser or app resumes this fragment, and that is what lets the
    // user share again.
    shareEnabled = true
  }

  private fun ReferralBinding.setReferralCode(referralCode: String) {
    textviewReferralReferralcode.text = referralCode
  }

  /**
   * Called with (referral.title, referral.message), so the referral's title goes to the toolbar
   * and its message goes to the title text view.
   */
  private fun ReferralBinding.updateHeader(header: String, title: String) {
    textviewReferralTitle.text = title
    fancytoolbarReferral.title = header
  }

  private fun View.onBackClick() {
    pressBackOnActivity()
  }

  fun ReferralBinding.onClickShareOption(view: View) {
    // shareEnabled is cleared once a share starts and set again in onResume, after a failed email
    // chooser or SMS intent, or when the Telegram toast shows; taps in between are ignored.
    if (shareEnabled) {
      // Logged before the data checks below, so a tap is recorded even when nothing gets shared.
      ppReferralEvent(view.tag.toString())

      // If the referral or its share message is not loaded, the method returns with shareEnabled
      // still true, so a later tap can try again.
      val referral = (viewModel.currentState as PassengerReferralViewModel.State).referral.data ?: return
      val shareMessage = referral.passengerShareMessage ?: return

      //prevent multiple instances of the same intent to get fired.
      shareEnabled = false
      (view.tag as? String)?.let { viewTag ->
        logPassengerReferralEvent(viewTag)
      }

      // A view with no tag throws here. A tag that matches none of the four string resources falls
      // through to the general share.
      when (view.tag!!) {
        getString(R.string.shareride_tag_general) -> {
          shareGeneral(shareMessage)
        }

        getString(R.string.shareride_tag_telegram) -> {
          shareByTelegram(shareMessage)
        }

        getString(R.string.shareride_tag_email) -> {
          shareByEmail(shareMessage)
        }

        getString(R.string.shareride_tag_messages) -> {
          shareBySms(shareMessage)
        }

        else -> {
          shareGeneral(shareMessage)
        }
      }
    }
  }

  private fun shareByEmail(shareMessage: String) {
    val email = Intent(Intent.ACTION_SEND)
    email.type = "message/rfc822"
    email.putExtra(Intent.EXTRA_TEXT, shareMessage)
    // If no activity can handle the chooser, the flag is reset so the user can retry without
    // leaving the screen.
    try {
      startActivity(
        Intent.createChooser(
          email,
          getString(R.string.share_email)
        )
      )
    } catch (ex: android.content.ActivityNotFoundException) {
      shareEnabled = true
    }

  }

  private fun shareByTelegram(shareMessage: String) {
    // checks if telegram messenger app is installed on the device or not.
    if (isAppAvailable(requireContext(), "org.telegram.messenger")) {
      val telegram = Intent(Intent.ACTION_SEND)
      telegram.type = "text/plain"
      // Setting the package limits the send to the Telegram app, even though it still goes through
      // a chooser.
      telegram.setPackage("org.telegram.messenger")
      telegram.putExtra(Intent.EXTRA_TEXT, shareMessage)
      startActivity(
        Intent.createChooser(
          telegram,
          getString(R.string.share_telegram)
        )
      )
    } else
      getString(R.string.telegram_not_installed).makeShortToast(
        requireContext(),
        block = { shareEnabled = true }
      )
  }


  /**
   * There is no try around startActivity here, so the flag comes back only through onResume.
   */
  private fun shareGeneral(shareMessage: String) {
    val sendIntent = Intent()
    sendIntent.apply {
      action = Intent.ACTION_SEND
      type = "text/plain"
      putExtra(Intent.EXTRA_SUBJECT, getString(R.string.referral_title))
      putExtra(Intent.EXTRA_TEXT, shareMessage)
    }
    startActivity(Intent.createChooser(sendIntent, getString(R.string.send)))
  }

  private fun shareBySms(shareMessage: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
      // An smsto URI with no number opens a messaging app with no recipient set, and the body is
      // prefilled from the sms_body extra.
      data = Uri.parse("smsto:")
      putExtra("sms_body", shareMessage)
    }
    try {
      startActivity(intent)
    } catch (ex: android.content.ActivityNotFoundException) {
      shareEnabled = true
    }
  }

  private fun copyReferralCode(binding: ReferralBinding) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // Copies whatever the code view shows, so a tap before the code loads copies the layout's
    // initial text.
    val clip = ClipData.newPlainText(
      "ReferralCode",
      binding.textviewReferralReferralcode.text
    )

    clipboard.setPrimaryClip(clip)

    getString(R.string.referral_codecopiedtoclipboard).makeLongToast(requireContext())
  }
}
