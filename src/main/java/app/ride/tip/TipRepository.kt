package app.ride.tip

import taxi.tap30.passenger.domain.entity.SubmitTip
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.feature.ride.SubmittedTipResponse

/**
 * A ride's tip on the server: read it, withdraw it, or leave one.
 */
interface TipRepository {
    suspend fun getTip(rideId: String): Tip

    suspend fun cancelTip(rideId: String): Tip

    suspend fun submitTip(tip: SubmitTip): SubmittedTipResponse
}
