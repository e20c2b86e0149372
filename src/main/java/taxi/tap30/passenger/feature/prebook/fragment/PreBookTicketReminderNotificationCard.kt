/*
 * A notification-card fragment that reminds the passenger of a reserved trip. It starts hidden,
 * sets a fixed pre-book icon and background, then follows PrebookReminderViewModel state. A null
 * reminder slides the card down out of view. A present reminder slides it up and fills the title,
 * description and time badge. Tapping the card opens a fixed deep-link destination through
 * DeepLinkNavigator.
 */
package taxi.tap30.passenger.feature.prebook.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import deeplink.Destination
import app.ui.widgets.getDrawableCompat
import api.models.DeepLinkNavigator
import app.ui.binding4.TicketNotificationBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import prebook.ColorIds
import prebook.DrawableIds
import prebook.LayoutIds
import app.prebook.StringIds
import app.navigation3.PrebookReminderViewModel
import ui.click.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.common.formattedToHourMinutes
import app.util3.slideDownAndGone
import app.util3.slideUpAndVisible
import app.util3.toPersianDigits
import views.gone

class PreBookTicketReminderNotificationCard : BaseFragment() {

    private val viewModel by viewModel<PrebookReminderViewModel>()
    private val navigator by inject<DeepLinkNavigator>()

    override val layoutId: Int get() = LayoutIds.screen_ticket_notification

    /**
     * Built once and reused on every bind: the reminder text, a space, then the reserve-trip text
     * styled bold and black. It needs requireContext, so it must first be read after the fragment
     * is attached, which happens in bindReminderCard.
     */
    private val reminderTitle by lazy {
        val color = ContextCompat.getColor(requireContext(), ColorIds.black)
        SpannedString(SpannableStringBuilder().run {
            append(getString(StringIds.reminderOfReserveTrip))
            append(' ')
            inSpans(StyleSpan(Typeface.BOLD)) {
                inSpans(ForegroundColorSpan(color)) {
                    append(getString(StringIds.reserveTrip))
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden up front so the card never shows empty before the first state with a reminder
        // arrives.
        gone(view)

        val binding = TicketNotificationBinding.bind(requireView())

        binding.carpoolNotificationIcon.setImageResource(DrawableIds.ic_pre_book_orange)
        binding.carpoolNotificationIconBackground.background =
            requireContext().getDrawableCompat(DrawableIds.background_rounded_prebook)

        // Runs on every state emission, so the card is shown or hidden and rebound each time the
        // reminder changes.
        viewModel.subscribeOnView { state ->
            val prebook = state.reminder

            if (prebook == null) {
                view.slideDownAndGone()
            } else {
                view.slideUpAndVisible()
                // The badge gets the reminder time formatted as hours and minutes;
                // bindReminderCard then converts its digits to Persian.
                bindReminderCard(view, binding, prebook.time.formattedToHourMinutes())
            }
        }
    }

    private fun bindReminderCard(
        view: View,
        binding: TicketNotificationBinding,
        badgeText: String
    ) {
        // SPANNABLE buffer type keeps the bold and colour spans of reminderTitle.
        binding.carpoolNotificationTitle.setText(reminderTitle, TextView.BufferType.SPANNABLE)
        binding.carpoolNotificationDescription.setText(getString(StringIds.prebook_reminder_card_description))
        binding.carpoolNotificationBadgeText.text = badgeText.toPersianDigits()
        // The click listener is replaced on each bind. The destination takes no arguments, so it
        // does not depend on which reminder is shown.
        view.setSafeOnClickListener {
            navigator.navigate(requireActivity(), deeplink.Destination.NoArgDestinationR)
        }
    }
}
