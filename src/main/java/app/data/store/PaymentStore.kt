/*
 * Holds the user's credit, payment setting and payment status in memory. Credit sits in a
 * conflated channel where null marks logout and is filtered from observeCredit; setting and status
 * are state flows that start at null and replay their current value.
 */
package app.data.store

import app.credit2.CreditDataStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentStatus

internal class PaymentStore : CreditDataStore {

    private val credit = ConflatedBroadcastChannel<CreditData?>()
    private val paymentSettingState: MutableStateFlow<PaymentSetting?> = MutableStateFlow(null)
    private var paymentStatusState: MutableStateFlow<PaymentStatus?> = MutableStateFlow(null)
    override val paymentSetting: StateFlow<PaymentSetting?>
        get() = paymentSettingState.asStateFlow()

    override fun hasCredit(): Boolean {
        // True only after setCredit and before userLoggedOut, since logout stores null.
        return credit.valueOrNull != null
    }

    override fun observeCredit(): Flow<CreditData> {
        return flow { emitAll(credit.openSubscription()) }.filterNotNull()
    }

    /**
     * A StateFlow skips a value equal to the current one, so setting the same status twice emits
     * once.
     */
    override fun paymentStatus(): StateFlow<PaymentStatus?> = paymentStatusState

    override fun setCredit(credit: CreditData) {
        this.credit.trySend(credit)
    }

    override fun setPaymentInfo(paymentSetting: PaymentSetting) {
        paymentSettingState.value = paymentSetting
    }

    override fun setPaymentStatus(status: PaymentStatus?) {
        paymentStatusState.value = status
    }

    override fun userLoggedOut() {
        // Only the credit is cleared; payment setting and status keep their last values.
        credit.trySend(null)
    }
}
