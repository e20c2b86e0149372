/*
 * Turns the stream of payment settings from the credit data store into a stream of suggested
 * top-up amounts. The nested flow hands each upstream value to a collector that picks out the
 * suggested list and passes it downstream. A missing setting or missing credit info becomes null,
 * and repeated equal values are dropped.
 */
package payment

import app.credit2.CreditDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import taxi.tap30.passenger.domain.entity.PaymentSetting

class GetTopUpInfo(
    private val creditDataStore: CreditDataStore,
) {

    /**
     * Emits the list of top-up suggestions when they change.
     */
    fun execute(): Flow<List<Int>?> = SuggestedListFlow(creditDataStore.paymentSetting)
        .distinctUntilChanged()

    private class SuggestedListFlow(private val upstream: Flow<PaymentSetting?>) :
        Flow<List<Int>?> {
        override suspend fun collect(collector: FlowCollector<List<Int>?>) {
            upstream.collect(SuggestedListCollector(collector))
        }

        private class SuggestedListCollector(
            private val downstream: FlowCollector<List<Int>?>,
        ) : FlowCollector<PaymentSetting?> {
            override suspend fun emit(value: PaymentSetting?) {
                downstream.emit(value?.tapsiCreditInfo?.suggestedList)
            }

        }

    }

}
