package taxi.tap30.passenger.feature.ride.tip

import taxi.tap30.passenger.domain.entity.RideOptionality
import java.io.Serializable

/**
 * A support question as it is handed to the question screen.
 */
data class FaqQuestionScreenData(
    val id: String,
    val title: String,
    val guide: String,
    val ticketable: Boolean,
    val rideOptionality: RideOptionality
) : Serializable
