/*
 * Emits, for each non-null payment setting, whether the user is BNPL-eligible (first) and whether
 * a BNPL contract exists (second).
 */
package menu.usecase

import app.credit2.CreditDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class GetPaymentSettingInfo(
    private val creditDataStore: CreditDataStore
) {
    fun execute(): Flow<Pair<Boolean, Boolean>> {
        return creditDataStore.paymentSetting.mapNotNull { paymentSetting ->
            paymentSetting?.run { Pair(bnplInfo.isEligible, bnplInfo.contract != null) }
        }
    }
}
