/*
 * Holds a name, payment text with its colour string, and a waiting time.
 */
package taxi.tap30.passenger.domain.entity

data class RateRideInfoViewModel(
    val fullName: String,
    val paymentTextColor: String,
    val paymentText: String,
    val waitingTime: Int
)
