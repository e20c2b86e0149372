/*
 * Shows a carpool ticket reminder card that starts hidden and follows the reminder view model's
 * state. When a reminder is present the card slides up and shows its labels. When the reminder is
 * null the card slides down and is removed from the layout. The badge shows the reminder time as
 * hour-minutes in Persian digits, and tapping the card opens the carpool ticket destination
 * through the navigator. The view model, navigator and styled title are all lazy, so they resolve
 * only after the fragment is attached.
 */
package taxi.tap30.passenger.feature.carpool.reminder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.core.ui.extensions.view.ReminderViewHolder
import ui.click.setSafeOnClickListener
import app.ui.widgets.getDrawableCompat
import api.models.Navigator
import app.common.formattedToHourMinutes
import views.gone
import app.core.passenger.ticket.navigation.destinations.TicketDestinations
import app.util3.toPersianDigits
import app.util3.slideDownAndGone
import app.util3.slideUpAndVisible
import app.core.passenger.carpool.suggest.CarpoolSuggestColors
import app.core.passenger.carpool.suggest.CarpoolSuggestDrawables
import app.core.passenger.carpool.suggest.CarpoolSuggestLayouts
import app.core.passenger.carpool.suggest.CarpoolSuggestStrings
import app.core.passenger.carpool.suggest.reminder.ReminderViewModel

class CarpoolTicketReminderNotificationCard : BaseFragment() {

    private val reminderViewModel by lazy { getViewModel<ReminderViewModel>() }

    override val layoutId: Int get() = CarpoolSuggestLayouts.screen_ticket_notification
    private val navigator by lazy { getDefaultScope().get<Navigator>() }
    /**
     * The title is the plain reminder text, a space, then the ticket label in bold black. It is
     * built once and reused on every state update, and it is lazy because requireContext fails
     * before the fragment is attached.
     */
    private val ticketTitle by lazy {
        val blackColor = ContextCompat.getColor(requireContext(), CarpoolSuggestColors.black)
        buildSpannedString {
            append(getString(CarpoolSuggestStrings.reminderOfCarpoolTicket))
            append(" ")
            bold {
                color(blackColor) {
                    append(getString(CarpoolSuggestStrings.carpoolTicket))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until the first view state arrives, so an empty card is never shown.
        view.gone()
        val reminderViewHolder = ReminderViewHolder(requireView())
        reminderViewHolder.notificationIcon.setImageDrawable(
            requireContext().getDrawableCompat(CarpoolSuggestDrawables.ic_timer)!!.apply {
                DrawableCompat.setTint(
                    this,
                    ContextCompat.getColor(requireContext(), CarpoolSuggestColors.carpool_green)
                )
            }
        )
        reminderViewHolder.notificationIconBackground.background =
            requireContext().getDrawableCompat(CarpoolSuggestDrawables.background_rounded_ticket)
        // This can fire many times. Each non-null reminder slides the card up and rewrites every
        // label, and a null reminder slides it away again.
        reminderViewModel.subscribeOnView { viewState ->
            val reminder = viewState.reminder
            if (reminder == null) view.slideDownAndGone()
            else {
                view.slideUpAndVisible()
                showReminder(
                    view,
                    reminderViewHolder,
                    reminder.time.formattedToHourMinutes(),
                )
            }

        }
        reminderViewHolder.notificationIconBackground.invalidate()
    }

    /**
     * Overwrites the title, description and badge, and replaces the click listener, so repeated
     * calls leave a single listener and the latest time.
     */
    private fun showReminder(
        view: View,
        reminderViewHolder: ReminderViewHolder,
        time: String
    ) {
        reminderViewHolder.carpoolNotificationTitle.setText(ticketTitle, TextView.BufferType.SPANNABLE)
        reminderViewHolder.carpoolNotificationDescription.text =
            getString(CarpoolSuggestStrings.carpool_reminder_description)
        // The time string from formattedToHourMinutes has its digits converted to Persian ones
        // before it goes on the badge.
        reminderViewHolder.carpoolNotificationBadgeText.text = toPersianDigits(time)
        view.setSafeOnClickListener {
            navigator.navigate(requireActivity(), TicketDestinations.CarpoolTicket)
        }
    }
}
