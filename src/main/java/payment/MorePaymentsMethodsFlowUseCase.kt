/*
 * Turns each non-null payment setting into flags saying whether BNPL, direct debit or either
 * option should be offered. The nested flow passes every setting to a collector that computes the
 * flags and emits one result per setting, with no deduplication.
 */
package payment

import app.credit2.CreditDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import payment3.MorePaymentMethods
import taxi.tap30.passenger.domain.entity.PaymentSetting

/**
 * Decides which BNPL and DirectDebit are enabled or not.
 */
class MorePaymentsMethodsFlowUseCase(private val creditDataStore: CreditDataStore) {

    /**
     * Emits [MorePaymentMethods] for each non-null payment setting.
     */
    fun execute(): Flow<MorePaymentMethods> = MorePaymentsFlow(
        creditDataStore.paymentSetting
            .filterNotNull()
    )

    private class MorePaymentsFlow(private val upstream: Flow<PaymentSetting>) :
        Flow<MorePaymentMethods> {
        override suspend fun collect(collector: FlowCollector<MorePaymentMethods>) {
            upstream.collect(MorePaymentsCollector(collector))
        }

        private class MorePaymentsCollector(private val downstream: FlowCollector<MorePaymentMethods>) :
            FlowCollector<PaymentSetting> {
            override suspend fun emit(value: PaymentSetting) {
                // BNPL is offered only to an eligible user with no existing contract; an eligible
                // user who already has a contract gets false.
                val bnplAvailable = value.bnplInfo.isEligible && value.bnplInfo.contract == null
                // Direct debit is offered only while the setting holds no direct-debit info.
                val directDebitAvailable = value.directDebitInfo == null
                // shouldShow is true when at least one of the two options is available.
                downstream.emit(
                    MorePaymentMethods(
                        shouldShow = bnplAvailable || directDebitAvailable,
                        showDirectDebit = directDebitAvailable,
                        showBNPL = bnplAvailable
                    )
                )
            }

        }

    }

}
