package taxi.tap30.passenger.domain.entity

/**
 * A notice that the driver's wait (show-up time) was cut short; isNew until it has been shown.
 * The default is the empty notice that clears an earlier one.
 */
data class ShowUpTimeNotification(
    val isNew: Boolean = false,
    val title: String? = null,
    val text: String? = null
)
