/*
 * Collects the promotion-hint flow into PromotionHintCollector, suspending while collection runs.
 */
package app.payment.viewmodel

class PromotionDataObserver(private val viewModel: ChangePaymentViewModel) {
    suspend fun observe() {
        viewModel.getPaymentPromotionHint.execute()
            .collect(PromotionHintCollector(viewModel))
    }
}
