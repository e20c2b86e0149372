/*
 * Pairs a title and text with a ReminderType key.
 */
package taxi.tap30.passenger.domain.entity

data class Reminder(
    val title: String, val text: String, val key: ReminderType
)
