/*
 * Reports whether a BNPL contract is on record in the current payment setting, false when none is
 * stored.
 */
package app.bnpl2

import app.credit2.CreditDataStore

class HasBNPLContract(
    private val creditDataStore: CreditDataStore
) {
    operator fun invoke(): Boolean {
        return creditDataStore.paymentSetting.value?.bnplInfo?.contract != null
    }
}
