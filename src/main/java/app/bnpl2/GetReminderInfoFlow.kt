/*
 * Streams the BNPL reminder that matches the user's contract. The key is read from the contract's
 * recharge reminder in the payment settings, and the matching entry is looked up in the app
 * config's BNPL reminders.
 */
package app.bnpl2

import app.credit2.CreditDataStore
import appconfig.AppConfigDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.Reminder

class GetReminderInfoFlow(
    private val appConfigDataStore: AppConfigDataStore,
    private val creditDataStore: CreditDataStore,

) {
    fun execute(): Flow<Reminder?> {
        val appConfigFlow = appConfigDataStore.appConfigFlow()
        val paymentSettingFlow = creditDataStore.paymentSetting.filterNotNull()
        // This emits again whenever either source changes, even if the result is equal to the
        // previous one.
        return combine(appConfigFlow,paymentSettingFlow) { appConfig, paymentSetting ->
            val key = paymentSetting.bnplInfo.contract?.recharge?.reminder
            when  {
                // For example, a user with no contract gets null, and so does a key with no
                // matching reminder.
                key == null -> null
                else ->
                    appConfig.bnplConfig?.reminders?.firstOrNull { it.key == key }
            }
        }
    }
}
