package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Each subclass narrows data to a specific LoyaltyHome type, so callers can read the payload
 * without casting after matching the state.
 */
@Keep
sealed class Loyalty(open val data: LoyaltyHome) : Serializable {
    /**
     * Indicates user has joined the loyalty program
     * */
    @Keep
    data class SignedUp(override val data: LoyaltyHomeSuccess) : Loyalty(data)

    /**
     * Indicates user has not joined the loyalty program
     * */
    @Keep
    data class NotSignedUp(override val data: LoyaltyHomeSignupErrorPayload) : Loyalty(data)
}
