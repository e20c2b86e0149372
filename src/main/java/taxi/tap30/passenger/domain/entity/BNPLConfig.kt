/*
 * Holds an enable flag and three optional parts, provider info and two reminder lists, each
 * defaulting to null when omitted.
 */
package taxi.tap30.passenger.domain.entity

data class BNPLConfig(
    val enable: Boolean,
    val providerInfo: ProviderInfo? = null,
    val reminders: List<Reminder>? = null,
    val fullReminders: List<FullReminder>? = null
)
