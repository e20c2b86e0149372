/*
 * Joins the repository's show-up feedback with the current ride into one flow for the caller to
 * collect.
 */
package app.ride.feedback

import app.ride.feedback.repository.FeedbackRepository
import app.ride.observers.RideSource
import app.showup.ShowUpFeedback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.Ride

/**
 * The show-up feedback together with the current ride, again whenever either changes.
 */
class GetShowUpFeedbackUseCase(
    private val feedbackRepository: FeedbackRepository,
    private val rideSource: RideSource,
) {
    /**
     * combine emits only after both flows have produced a value, and null rides are filtered out,
     * so nothing comes before a ride exists. The feedback half may still be null.
     */
    fun execute(): Flow<Pair<ShowUpFeedback?, Ride>> =
        feedbackRepository.feedback().combine(rideSource.getRide().filterNotNull()) { feedback, ride ->
            feedback to ride
        }
}
