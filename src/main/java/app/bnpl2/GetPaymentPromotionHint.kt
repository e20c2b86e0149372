/*
 * Produces a live stream of the payment-method promotion hint to show, or null when none applies.
 * It combines stored hints with non-null payment settings and re-evaluates whenever either
 * changes. The settings decide whether a promotion is suppressed, and otherwise which promotion
 * key to look up among the hints.
 */
package app.bnpl2

import app.credit2.CreditDataStore
import app.datastore.HintsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.api.Hint

class GetPaymentPromotionHint(
    private val hintsDataStore: HintsStore,
    private val creditDataStore: CreditDataStore,
) : PaymentPromotionSource {

    override fun execute(): Flow<Hint.PaymentMethodPromotionHint?> {
        val hintsFlow = hintsDataStore.observeHints()
        // Null settings are dropped, so nothing is emitted until a real setting has arrived.
        val paymentSettingFlow = creditDataStore.paymentSetting.filterNotNull()

        return combine(
            hintsFlow,
            paymentSettingFlow
        ) { hints, paymentSetting ->
            val isBnplEligible = paymentSetting.bnplInfo.isEligible == true
            val isDirectDebitActive = paymentSetting.directDebitIsActive
            val isBnplActive = paymentSetting.bnplIsActive

            when {
                // If BNPL is already active, no promotion is shown, whatever the direct-debit
                // state.
                isDirectDebitActive && isBnplActive -> {
                    null
                }
                !isDirectDebitActive && isBnplActive -> {
                    null
                }
                isDirectDebitActive && !isBnplEligible -> {
                    null
                }
                else -> {
                    // For example, direct debit active, BNPL inactive and eligible selects Bnpl,
                    // while both inactive and not eligible selects DirectDebit.
                    val keyType =
                        if (isBnplEligible) PaymentPromotionSource.PaymentMethodType.Bnpl
                        else PaymentPromotionSource.PaymentMethodType.DirectDebit
                    hints.paymentPromotions?.find { it.key == keyType.key }
                }
            }
        }.distinctUntilChanged()
    }
}
