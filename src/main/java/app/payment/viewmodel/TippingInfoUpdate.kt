/*
 * Reducer that copies tipping info into state: suggestedCharges becomes tipPriceList, and a null
 * tip amount is stored as selectedTipValue 0.
 */
package app.payment.viewmodel

import taxi.tap30.passenger.domain.entity.TippingInfo

class TippingInfoUpdate(private val info: TippingInfo) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            tipPriceList = info.suggestedCharges,
            selectedTipValue = info.tip.amount ?: 0
        )
    }
}
