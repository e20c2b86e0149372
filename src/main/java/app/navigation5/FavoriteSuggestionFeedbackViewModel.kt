/*
 * Holds the user's answer to a favorite-location suggestion and sends it to the scheduler when the
 * view model is cleared. The three suggestion methods only overwrite a pending feedback type, so
 * the last one called before clearing is the one reported. onCleared builds a FAVORITE request for
 * the constructor's coordinates and runs it on the IO dispatcher in a non-cancellable coroutine.
 * Separately, onCreate publishes the configured map style once.
 */
package app.navigation5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.AppConfigService
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.MapStyle
import viewmodel.base.StatefulViewModel

class FavoriteSuggestionFeedbackViewModel(
    private val coordinates: Coordinates,
    private val sendFavoriteSuggestionFeedback: FavoriteFeedbackScheduler,
    private val appRepository: AppConfigService,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * Set only after a send attempt finishes, whether or not execute threw, so later calls return
     * early.
     */
    private var feedbackSent = false
    private val mapStyleLiveData = MutableLiveData<MapStyle>()
    val mapStyle: LiveData<MapStyle> get() = mapStyleLiveData


    /**
     * Starts as LATER, so clearing the screen with no answer reports LATER.
     */
    private var feedbackType = SmartLocationFeedbackType.LATER

    fun suggestionAccepted() {
        feedbackType = SmartLocationFeedbackType.YES
    }

    fun suggestionRejected() {
        feedbackType = SmartLocationFeedbackType.LATER
    }

    fun suggestionRejectedPermanently() {
        feedbackType = SmartLocationFeedbackType.NEVER
    }

    fun sendFavoriteSuggestionFeedback() {
        if (feedbackSent) return

        val suggestionFeedbackRequest = SuggestionFeedbackRequest(
            location = coordinates,
            locationType = SmartLocationType.FAVORITE,
            feedback = feedbackType,
        )
        // Called from onCleared, when the view model's own scope is already cancelled: the send outlives it.
        launch(NonCancellable) {
            withContext(ioDispatcher()) {
                // runCatching swallows any failure from execute, so the error never reaches the
                // coroutine and the flag below is still set.
                runCatching {
                    sendFavoriteSuggestionFeedback.execute(suggestionFeedbackRequest)
                }
                feedbackSent = true
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        sendFavoriteSuggestionFeedback()
    }

    override fun onCreate() {
        super.onCreate()
        // Read once per creation; later changes to the configured style are not pushed here.
        mapStyleLiveData.value = appRepository.getMapStyle()
    }

}
