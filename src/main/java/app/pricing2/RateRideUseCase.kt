/*
 * Sends a ride rating with its reasons and comment to the ride service, then submits a tip for the
 * same ride if the user asked to tip.
 */
package app.pricing2

import app.remote.RideService
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RideId

class RateRideUseCase(
    private val rideRepository: RideService,
    private val submitTip: SubmitTipUseCase
) {
    suspend fun execute(
        rating: Int,
        reasons: List<String>,
        comment: String,
        wantsToTip: Boolean,
        rideId: String,
        rideReasonsV2: List<RateReasonQuestionAnswer> = emptyList()
    ) {
        rideRepository.rateRide(rideId, rating, reasons, comment, rideReasonsV2)
        // Runs only after rateRide returns, so if the rating call throws, no tip is submitted.
        if (wantsToTip)
            submitTip.execute(null, RideId(rideId))
    }

}
