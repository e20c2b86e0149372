/*
 * Turns the CreditDataStore payment setting into a StateFlow of whether BNPL is active, which is
 * true only when bnplInfo carries a contract.
 */
package app.torvavex.credit

import app.credit2.CreditDataStore
import taxi.tap30.passenger.domain.entity.PaymentSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class IsBNPLActivatedUseCase(
  private val creditDataStore: CreditDataStore
) {
  /**
   * stateIn suspends until the first setting arrives. Because StateFlow drops consecutive equal
   * values, several settings without a contract produce a single false.
   */
  suspend fun execute(scope: CoroutineScope): StateFlow<Boolean> =
    PaymentSettingFlow(creditDataStore.paymentSetting).stateIn(scope)

  // Emits true whenever the payment setting carries a BNPL contract.
  private class PaymentSettingFlow(
    private val flow: Flow<PaymentSetting?>
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      flow.collect(PaymentSettingCollector(collector))
    }

    private class PaymentSettingCollector(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<PaymentSetting?> {
      override suspend fun emit(value: PaymentSetting?) {
        // The safe calls treat a null setting or a null bnplInfo as inactive.
        collector.emit(value?.bnplInfo?.contract != null)
      }
    }
  }
}
