/*
 * Tracks the send state of one suggestion feedback: it starts Idle, turns Loading on each
 * submission, then becomes Failure or Success once the use case returns.
 */
package feedback

import resource.Idle
import resource.Loading
import resource.Failure
import resource.Resource
import resource.Success
import dispatcher.CoroutineDispatcherProvider
import taxi.tap30.api.SuggestionFeedback
import viewmodel.base.StatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackViewModel(
  private val sendFeedback: SendFeedbackUseCase,
  coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<FeedbackViewModel.State>(
  State(feedbackState = Idle),
  coroutineDispatcherProvider
) {

  fun feedbackOccurs(suggestionFeedback: SuggestionFeedback) {
    // Set before launching, so observers see Loading even before the coroutine runs.
    applyState { copy(feedbackState = Loading) }
    launch {
      withContext(ioDispatcher()) {
        // Any thrown error becomes Failure; a normal return becomes Success(Unit).
        runCatching {
          sendFeedback.send(suggestionFeedback)
        }
          .onFailure { error -> applyState { copy(feedbackState = Failure(error)) } }
          .onSuccess { applyState { copy(feedbackState = Success(Unit)) } }
      }
    }
  }

  data class State(
    val feedbackState: Resource<Unit>
  )
}
