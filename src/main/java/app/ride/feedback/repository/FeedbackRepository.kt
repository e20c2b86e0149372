package app.ride.feedback.repository

import app.showup.ShowUpFeedback
import kotlinx.coroutines.flow.StateFlow

/**
 * The latest show-up feedback the socket reported for the ride.
 */
interface FeedbackRepository {
    fun feedback(): StateFlow<ShowUpFeedback?>

    fun setFeedback(showUpFeedback: ShowUpFeedback)
}
