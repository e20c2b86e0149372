package app.bnpl2

import kotlinx.coroutines.flow.Flow
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey

/**
 * The promotion hint for a payment method the user could turn on, or null when none applies.
 */
interface PaymentPromotionSource {

    fun execute(): Flow<Hint.PaymentMethodPromotionHint?>

    /**
     * Promotion hints are told apart by their server key.
     */
    enum class PaymentMethodType(val key: HintKey) {
        Bnpl(HintKey("bnplPromotion")),
        DirectDebit(HintKey("directDebitPromotion")),
    }
}
