/*
 * Pairs a reminder's title and text with its FullPageReminderType key.
 */
package taxi.tap30.passenger.domain.entity

data class FullReminder(
        val title: String,
        val text: String,
        val key: FullPageReminderType,
)
