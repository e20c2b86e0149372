/*
 * Runs tip submission and cancellation for one ride, reporting each through its own
 * SingleLiveEvent as Loading, then Success or Failure. Both methods share a guard on the two
 * events, launch a coroutine that sets Loading, run the use case on the IO dispatcher and post the
 * result. Submit failures whose error code names a TipErrorCode are wrapped in SubmitTipError;
 * others carry the throwable and a message.
 */
package app.ride.tip

import app.api.ThrowableErrorParser
import taxi.tap30.passenger.domain.entity.RideId
import resource.Resource
import app.pricing2.SubmitTipUseCase
import app.pricing2.CancelTip
import app.common.SingleLiveEvent
import app.util.error
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.feature.ride.SubmittedTipResponse
import taxi.tap30.passenger.feature.ride.tip.TipErrorCode
import viewmodel.base.BaseViewModel

class TipStatusViewModel(
    private val rideId: String,
    private val errorParser: ThrowableErrorParser,
    private val submitTipUseCase: SubmitTipUseCase,
    private val cancelTipUseCase: CancelTip
) : BaseViewModel() {

    val submitTipSingleLiveEvent = SingleLiveEvent<Resource<SubmittedTipResponse>>()
    val cancelTipSingleLiveEvent = SingleLiveEvent<Resource<Unit>>()


    fun submitTip(tipAmount: Int) {
        // Returns early when either submit or cancel is loading; one request in flight blocks
        // another of either kind.
        if (submitTipSingleLiveEvent.value is Resource.Loading || cancelTipSingleLiveEvent.value is Resource.Loading)
            return

        launch {
            submitTipSingleLiveEvent.value = Resource.Loading

            runCatching {
                // Only the use case call runs on the IO dispatcher; the event values are set back
                // in the launching context.
                withContext(ioDispatcher()) {
                    submitTipUseCase.execute(tipAmount, RideId(rideId))
                }
            }.onSuccess {
                submitTipSingleLiveEvent.value = Resource.Success(it)
            }.onFailure { throwable ->
                throwable.printStackTrace()
                val error = throwable.error()
                // Known tip error codes become a SubmitTipError; anything else keeps the original throwable
                val tipErrorCode = TipErrorCode.values().firstOrNull {
                    it.name == error?.code
                }
                if (tipErrorCode != null) {
                    val submitTipError = SubmitTipError(tipErrorCode, error?.message)
                    submitTipSingleLiveEvent.value =
                        Resource.Failure(submitTipError, submitTipError.message)
                } else {
                    // The message prefers the server error's message and falls back to
                    // errorParser.parse only when that message is null.
                    submitTipSingleLiveEvent.value = Resource.Failure(throwable, error?.message
                        ?: errorParser.parse(throwable))
                }
            }
        }
    }

    fun cancelTip() {
        // Same guard as in submitTip: the call is skipped when either event is loading.
        if (submitTipSingleLiveEvent.value is Resource.Loading || cancelTipSingleLiveEvent.value is Resource.Loading)
            return

        launch {
            cancelTipSingleLiveEvent.value = Resource.Loading

            runCatching {
                withContext(ioDispatcher()) {
                    cancelTipUseCase.execute(RideId(rideId))
                }
            }.onSuccess {
                cancelTipSingleLiveEvent.value = Resource.Success(it)
            }.onFailure {
                it.printStackTrace()
                // Unlike submitTip, cancel failures are not matched against TipErrorCode and
                // always take the parser's message.
                cancelTipSingleLiveEvent.value = Resource.Failure(it, errorParser.parse(it))
            }
        }
    }
}
