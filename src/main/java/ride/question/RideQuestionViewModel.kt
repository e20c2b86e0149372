package ride.question

import androidx.lifecycle.LiveData
import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import app.di2.RideQuestion
import app.rating2.RatingStore
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import app.common.SingleLiveEvent
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.RideId
import viewmodel.base.StatefulViewModel

/**
 * View model for ride question screen.
 *
 * @property getRideQuestionUseCase A use case for checking if there is any question to answer.
 * @property getRemoteRideQuestionUseCase A use case for getting ride question from remote.
 * @property submitRideQuestionUseCase A use case for submitting a response for a ride question.
 * @property errorParser Parser of throwables.
 * @property acNotificationDataStore Data store for notification data.
 * @property rateDataStore Data store for rating data.
 * @property coroutineDispatcherProvider Provider for coroutine dispatchers.
 */
class RideQuestionViewModel(
  private val getRideQuestionUseCase: GetRideQuestionUseCase,
  private val getRemoteRideQuestionUseCase: GetRemoteRideQuestionUseCase,
  private val submitRideQuestionUseCase: AnswerRideQuestionUseCase,
  private val errorParser: ThrowableErrorParser,
  private val acNotificationDataStore: RideEmptyService,
  private val rateDataStore: RatingStore,
  coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
  StatefulViewModel<RideQuestionViewModel.State>(
    State(),
    coroutineDispatcherProvider
  ) {

  /**
   * Data class representing the state of the ride question screen.
   *
   * @property rideQuestion Ride question resource.
   * @constructor Creates new instance of [State].
   */
  data class State(val rideQuestion: Resource<RideQuestion> = Idle)

  private val _sendResponse = SingleLiveEvent<Resource<Boolean>>()

  /**
   * Emits a [Resource] object which indicates whether the response for the question sent or not.
   */
  val sendResponse: LiveData<Resource<Boolean>> = _sendResponse

  private fun getRideQuestion(rideId: RideId) {
    launch {
      onBg {
        try {
            getRemoteRideQuestionUseCase.execute(rideId)
            .collect { deliveryRideQuestion ->
              applyState { copy(rideQuestion = Success(deliveryRideQuestion)) }
            }
        } catch (throwable: Throwable) {
          throwable.printStackTrace()
          // Any failure of the remote fetch, including one after earlier emissions, replaces the
          // question with Failure.
          applyState { copy(rideQuestion = Failure(throwable, errorParser.parse(throwable))) }
        }
      }
    }
  }

  private fun observeLastRating() {
    launch {
      onBg {
        // Only the first rating emitted is used, so later ratings never trigger another remote
        // fetch.
        val rating = rateDataStore.ratingFlow().firstOrNull()
        if (rating != null) {
          getRideQuestion(rating.rideId)
        }
      }
    }
  }

  private fun observeNotificationChanges() {
    launch {
      // Only a positive stored response reports Success; a negative one emits nothing here,
      // leaving the result to the submission call.
      acNotificationDataStore.isResponseSend().collect { rideQuestionResponse ->
        if (rideQuestionResponse.response && _sendResponse.value !is Loading) {
          _sendResponse.value = Success(true)
        }
      }
    }
  }

  private fun updateRideQuestionStatus() {
    // A fetch already in progress is not started twice; an existing Success stays on screen
    // instead of flashing Loading while it refreshes.
    if (currentState.rideQuestion is Loading) return

    if (currentState.rideQuestion !is Success) {
      applyState { copy(rideQuestion = Loading) }
    }

    launch {
      onBg {
        try {
          getRideQuestionUseCase.execute()
            .collect { rideQuestion ->
              applyState { copy(rideQuestion = rideQuestion?.let { Success(it) } ?: Idle) }
            }
        } catch (throwable: Throwable) {
          throwable.printStackTrace()
          applyState { copy(rideQuestion = Failure(throwable, errorParser.parse(throwable))) }
        }
      }
    }
  }

  override fun onCreate() {
    super.onCreate()
    // Clearing before observing keeps a response stored from an earlier screen from being emitted
    // as Success right away.
    acNotificationDataStore.clear()
    updateRideQuestionStatus()
    observeLastRating()
    observeNotificationChanges()
  }

  /**
   * Sends response for the question to backend.
   */
  fun sendResponse(userResponse: Boolean) {
    // Nothing is stored or sent unless the current question carries both a ride id and a ride
    // status.
    currentState.rideQuestion.data?.rideId?.let { rideId ->
      currentState.rideQuestion.data?.rideStatus?.let { rideStatus ->
        if (_sendResponse.value is Loading) return
        _sendResponse.value = Loading
        acNotificationDataStore.updateResponse(
          RideQuestionResponse(
            userResponse,
            rideId, rideStatus = rideStatus
          )
        )
        // Neither the store update above nor the network call runs while a submission is
        // already in flight.

        launch {
          val result =
            onBg {
              runCatching {
                submitRideQuestionUseCase.execute(rideId, rideStatus, userResponse)
              }
            }

          // A failed submission is reported as Failure on the UI dispatcher; on success the
          // emitted value is the user's answer, not a server flag.
          result.exceptionOrNull()?.let { throwable ->
            throwable.printStackTrace()
            onUI {
              _sendResponse.value = Failure(throwable, errorParser.parse(throwable))
            }
          }
            ?: onUI {
              _sendResponse.value = Success(userResponse)
            }
        }
      }
    }
  }
}
