/*
 * Keeps the latest show-up feedback in memory, starting with none.
 */
package app.ride.feedback.repository

import app.showup.ShowUpFeedback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InMemoryFeedbackRepository : FeedbackRepository {

    /**
     * Stays null until the first setFeedback. A StateFlow does not re-emit a value equal to the
     * current one.
     */
    private val feedback = MutableStateFlow<ShowUpFeedback?>(null)

    override fun feedback(): StateFlow<ShowUpFeedback?> = feedback

    override fun setFeedback(showUpFeedback: ShowUpFeedback) {
        feedback.value = showUpFeedback
    }
}
