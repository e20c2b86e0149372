/*
 * Exposes the BNPL setting of the stored payment setting as a flow; null payment settings are
 * dropped, so nothing emits while none is stored.
 */
package app.bnpl2

import app.credit2.CreditDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.BNPLUserSetting

class GetBNPLInfoUseCase(
    private val creditDataStore: CreditDataStore
) {
    fun execute(): Flow<BNPLUserSetting?> {
        return creditDataStore.paymentSetting.filterNotNull().map { it.bnplInfo }
    }
}
