/*
 * Implements FeedbackSender by passing each feedback straight to the suggestion feedback API call.
 */
package feedback

import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.api.SuggestionFeedbackAPI

class SuggestionFeedbackRepositoryImpl(
  val api: SuggestionFeedbackAPI
) : FeedbackSender {

  override suspend fun sendFeedback(feedback: SuggestionFeedback) {
    api.sendSuggestionFeedback(feedback)
  }
}
