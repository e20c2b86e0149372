/*
 * Reducer that puts the given hint in promotion, replacing any earlier one and keeping every other
 * field.
 */
package app.payment.viewmodel

import taxi.tap30.api.Hint

/**
 * Update state with promotion hint
 */
class PromotionHintUpdate(
    private val hint: Hint.PaymentMethodPromotionHint
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(promotion = hint)
    }
}
