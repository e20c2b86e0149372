/*
 * Forwards a suggestion feedback unchanged to the FeedbackSender it was given.
 */
package feedback

import taxi.tap30.api.SuggestionFeedback

class SendFeedbackUseCase(
  private val feedbackRepository: FeedbackSender
) {

  suspend fun send(feedback: SuggestionFeedback) {
    feedbackRepository.sendFeedback(feedback)
  }
}
