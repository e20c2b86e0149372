/*
 * Exposes the user's credit as a StateFlow of CreditState. While the BNPL flag from
 * IsBNPLActivatedUseCase is true, the flow holds CreditState.Unavailable. Otherwise it mirrors
 * each CreditData from the CreditDataStore, wrapped as CreditState.Available.
 */
package app.torvavex.credit

import app.credit2.CreditDataStore
import obtelio.CreditState
import taxi.tap30.passenger.domain.entity.CreditData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class GetTorvaVexCreditAvailability(
    private val creditDataStore: CreditDataStore,
    private val isBNPLActivatedUseCase: IsBNPLActivatedUseCase
) {
    /**
     * transformLatest cancels the running credit collection whenever the flag changes, and because
     * the flag is a StateFlow, repeated equal values do not restart it. stateIn suspends until the
     * first state exists, after the inner use case has received its first payment setting.
     */
    suspend fun execute(scope: CoroutineScope): StateFlow<CreditState> =
        isBNPLActivatedUseCase.execute(scope).transformLatest { isBNPLActivated ->
            emitAll(
                when (isBNPLActivated) {
                    true -> flowOf(CreditState.Unavailable)
                    else -> CreditAvailabilityFlow(creditDataStore.observeCredit())
                }
            )
        }.stateIn(scope)

    // Wraps every credit update into CreditState.Available.
    private class CreditAvailabilityFlow(private val flow: Flow<CreditData>) :
        Flow<CreditState.Available> {
        override suspend fun collect(collector: FlowCollector<CreditState.Available>) {
            flow.collect(CreditAvailabilityCollector(collector))
        }

        private class CreditAvailabilityCollector(
            private val collector: FlowCollector<CreditState.Available>,
        ) : FlowCollector<CreditData> {
            override suspend fun emit(value: CreditData) {
                collector.emit(CreditState.Available(value))
            }
        }
    }
}
