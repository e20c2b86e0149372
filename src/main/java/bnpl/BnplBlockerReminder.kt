package bnpl

import app.credit2.CreditDataStore
import appconfig.AppConfigDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.FullReminder

/**
 * The full-page BNPL reminder the home shows: the config's full reminder whose key the user's
 * contract asks for, or null when the contract asks for none.
 */
class BnplBlockerReminder(
    private val appConfigDataStore: AppConfigDataStore,
    private val creditDataStore: CreditDataStore,
) {
    fun execute(): Flow<FullReminder?> =
        combine(
            appConfigDataStore.appConfigFlow(),
            creditDataStore.paymentSetting.filterNotNull()
        ) { appConfig, paymentSetting ->
            paymentSetting.bnplInfo.contract?.recharge?.fullPageReminder?.let { key ->
                appConfig.bnplConfig?.fullReminders?.firstOrNull { it.key == key }
            }
        }
}
