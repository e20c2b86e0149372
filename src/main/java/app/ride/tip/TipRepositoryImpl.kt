/*
 * Adapts TipApi responses to the tip repository contract: getTip and cancelTip unwrap the
 * response's data.tip, and submitTip builds a SubmitTipRequestDto and returns the response data as
 * is.
 */
package app.ride.tip

import taxi.tap30.passenger.domain.entity.SubmitTip
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.feature.ride.SubmitTipRequestDto
import taxi.tap30.passenger.feature.ride.SubmittedTipResponse

internal class TipRepositoryImpl(private val tipApi: TipApi) : TipRepository {
    override suspend fun getTip(rideId: String): Tip {
        val response = tipApi.getTip(rideId)
        return response.data.tip
    }

    override suspend fun cancelTip(rideId: String): Tip {
        val response = tipApi.cancelTip(rideId)
        return response.data.tip
    }

    override suspend fun submitTip(tip: SubmitTip): SubmittedTipResponse {
        // The request carries the raw id string taken from tip.rideId, not the RideId wrapper
        // itself.
        val requestDto = SubmitTipRequestDto(tip.amount, tip.rideId.id)
        return tipApi.submitTip(requestDto).data
    }
}
