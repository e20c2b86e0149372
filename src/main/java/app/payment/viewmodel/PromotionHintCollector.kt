/*
 * Bridges the promotion-hint flow to state. It wraps each emitted hint in PromotionHintUpdate and
 * applies it through the view model, so the latest hint wins.
 */
package app.payment.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.api.Hint

class PromotionHintCollector(private val viewModel: ChangePaymentViewModel) :
    FlowCollector<Hint.PaymentMethodPromotionHint> {
    override suspend fun emit(value: Hint.PaymentMethodPromotionHint) {
        viewModel.applyState(PromotionHintUpdate(value))
    }
}
