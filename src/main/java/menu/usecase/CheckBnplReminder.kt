/*
 * Emits, for each non-null payment setting, whether its BNPL contract carries a recharge reminder.
 */
package menu.usecase

import app.credit2.CreditDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class CheckBNPLReminder(
    private val creditDataStore: CreditDataStore,
) {
    fun execute(): Flow<Boolean> {
        return creditDataStore.paymentSetting
            .filterNotNull()
            .map { it.bnplInfo.contract?.recharge?.reminder != null }
    }
}
