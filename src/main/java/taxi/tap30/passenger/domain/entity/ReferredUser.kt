/*
 * Referred user's name and phone, progress as done out of total, remaining days, description and
 * status.
 */
package taxi.tap30.passenger.domain.entity

data class ReferredUser(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val done: Int,
    val total: Int,
    val remainingDays: Int,
    val description: ReferredUserDescription,
    val status: ReferredUserStatus
)
