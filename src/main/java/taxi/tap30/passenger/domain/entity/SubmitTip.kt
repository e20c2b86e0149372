/*
 * Pairs a nullable tip amount with a ride id; serializable, and @Keep stops shrinkers removing it.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubmitTip(val amount: Int?, val rideId: RideId) : Serializable
