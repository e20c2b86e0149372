package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Passenger profile where name, picture URL, phone and email may be null, but the accessibility
 * and email-verified flags never are.
 */
@Keep
data class Profile(
    val firstName: String?,
    val lastName: String?,
    val profilePictureUrl: String?,
    val phoneNumber: String?,
    val email: String?,
    val hearingImpaired: Boolean,
    val inWheelchair: Boolean,
    val emailVerified: Boolean
) : Serializable
