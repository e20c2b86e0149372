/*
 * Declares one suspending operation that delivers a suggestion feedback.
 */
package feedback

import taxi.tap30.api.SuggestionFeedback

interface FeedbackSender {

  suspend fun sendFeedback(feedback: SuggestionFeedback)
}
