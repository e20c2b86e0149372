/*
 * Holds a recharge amount as a Long plus two reminder types, either of which may be null.
 */
package taxi.tap30.passenger.domain.entity

data class Recharge(
    val reminder: ReminderType?,
    val fullPageReminder: FullPageReminderType?,
    val amount: Long
)
