/*
 * Represents loyalty as either signed up with an integer score or not signed up, with @Keep and
 * Serializable on every case.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class Loyalty : Serializable {
    @Keep
    data class SignedUp(
        val score: Int
    ) : Loyalty()

    @Keep
    object NotSignedUp : Loyalty()
}
