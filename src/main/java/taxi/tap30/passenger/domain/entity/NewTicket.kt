/*
 * Carries a new ticket's question id, body text and a ride id that may be null.
 */
package taxi.tap30.passenger.domain.entity

data class NewTicket(
    val questionId: String,
    val rideId: String?,
    val body: String
)
