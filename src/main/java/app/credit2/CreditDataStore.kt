package app.credit2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentStatus

/**
 * The user's credit, payment setting and last payment status, as the app last heard them.
 */
interface CreditDataStore {
    val paymentSetting: StateFlow<PaymentSetting?>

    fun hasCredit(): Boolean

    fun observeCredit(): Flow<CreditData>

    fun paymentStatus(): StateFlow<PaymentStatus?>

    fun setCredit(credit: CreditData)

    fun setPaymentInfo(paymentSetting: PaymentSetting)

    fun setPaymentStatus(status: PaymentStatus?)

    fun userLoggedOut()
}
