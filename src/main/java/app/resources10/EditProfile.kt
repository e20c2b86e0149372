/*
 * Holds optional profile fields; every property defaults to null, so a caller can set only the
 * fields it needs.
 */
package app.resources10

data class EditProfile(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val emailVerified: Boolean? = null,
    val phoneNumber: String? = null,
    val hearingImpaired: Boolean? = null,
    val inWheelchair: Boolean? = null,
    val profilePictureUrl: String? = null,
)
