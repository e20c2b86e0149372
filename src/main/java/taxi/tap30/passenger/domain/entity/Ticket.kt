/*
 * A ticket with status, creation time, comments and body; only seen can change.
 */
package taxi.tap30.passenger.domain.entity

data class Ticket(
    val id: String,
    val title: String,
    val status: Status,
    val createdAt: TimeEpoch,
    var seen: Boolean,
    val comments: List<Comment>,
    val body: String
)
