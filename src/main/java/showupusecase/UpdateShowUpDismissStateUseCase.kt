package showupusecase

import app.ride.feedback.repository.FeedbackRepository

/**
 * Marks the show-up feedback on screen as dismissed by the passenger.
 */
class UpdateShowUpDismissStateUseCase(private val feedbackRepository: FeedbackRepository) {

    operator fun invoke() {
        feedbackRepository.feedback().value?.let { feedbackRepository.setFeedback(it.copy(isDismissed = true)) }
    }
}
