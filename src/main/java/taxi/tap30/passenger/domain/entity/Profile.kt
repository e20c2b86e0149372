/*
 * Passenger profile with nullable name and email, required accessibility flags, and phone and
 * picture defaulting to null.
 */
package taxi.tap30.passenger.domain.entity

data class Profile(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val emailVerified: Boolean?,
    val phoneNumber: String? = null,
    val hearingImpaired: Boolean,
    val inWheelchair: Boolean,
    val profilePictureUrl: String? = null
)
