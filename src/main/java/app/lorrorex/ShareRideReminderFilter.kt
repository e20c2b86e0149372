/*
 * Filters share-ride reminders, keeping those flagged alwaysRemind, or every reminder when the
 * current hour counts as night.
 */
package app.lorrorex

import java.util.Calendar
import taxi.tap30.passenger.domain.entity.ShareRideReminder

class ShareRideReminderFilter(private val calendar: Calendar) {
    private fun isNightTime(): Boolean {
        calendar.timeInMillis = System.currentTimeMillis()
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        // Hours 0–7 and 20–23 count as night.
        return hours !in 8..19
    }

    fun map(shareRideReminders: List<ShareRideReminder>): List<ShareRideReminder> {
        return shareRideReminders.filter { it.alwaysRemind || isNightTime() }
    }
}
