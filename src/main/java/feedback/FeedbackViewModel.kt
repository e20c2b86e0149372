package feedback

import app.properties.Idle
import app.properties.Loading
import app.properties.Failure
import app.properties.Resource
import app.properties.Success
import coroutines.CoroutineDispatcherProvider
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
    // Loading is set synchronously, before the coroutine starts, so the UI reflects it
    // immediately.
    applyState { it.copy(feedbackState = Loading) }
    // Calls made while a send is in flight are not blocked; each one starts its own request.
    launch {
      withContext(ioDispatcher()) {
        // runCatching turns any send exception into a Failure state, so the coroutine never
        // crashes on it.
        runCatching {
          sendFeedback.send(suggestionFeedback)
        }
          .onFailure { error -> applyState { it.copy(feedbackState = Failure(error)) } }
          .onSuccess { applyState { it.copy(feedbackState = Success(Unit)) } }
      }
    }
  }

  data class State(
    val feedbackState: Resource<Unit>
  )
}
