package taxi.tap30.passenger.domain.entity

/**
 * The stored share-ride reminders, kept whole as one preference value.
 */
data class ShareRideReminderContainer(
    val shareRideReminderList: List<ShareRideReminder>
)
