/*
 * Fetches the payment setting once and stores it in the credit data store. It takes the
 * directDebit value from the first app config emission and passes it to the payment service.
 */
package payment

import appconfig.AppConfigDataStore
import app.credit2.CreditDataStore
import app.remote.PaymentService
import kotlinx.coroutines.flow.first

class PaymentSettingFetcher(
    private val creditDataStore: CreditDataStore,
    private val creditRepository: PaymentService,
    private val appConfigDataStore: AppConfigDataStore
) {
    suspend fun execute() {
        // first() suspends until the config flow emits, so nothing is fetched before a config is
        // available.
        val appConfigFlow=appConfigDataStore.appConfigFlow().first()
        creditDataStore.setPaymentInfo(creditRepository.getPaymentSetting(appConfigFlow.directDebit))
    }
}
