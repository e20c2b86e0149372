package app.torvavex.credit

import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import obtelio.CreditState
import viewmodel.base.StatefulViewModel

/**
 * The credit the ride preview shows: the user's credit while it can pay for the ride, unavailable
 * while buy-now-pay-later is on.
 */
class TorvaVexViewModelFactory(
    private val getTorvaVexCreditAvailability: GetTorvaVexCreditAvailability,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<TorvaVexViewModelFactory.State>(State(), coroutineDispatcherProvider) {

    data class State(
        val creditAvailability: CreditState = CreditState.Unavailable,
    )

    init {
        launch {
            getTorvaVexCreditAvailability.execute(this).collect {
                applyState { copy(creditAvailability = it) }
            }
        }
    }
}
