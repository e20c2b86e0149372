/*
 * Reducer that replaces suggestedCharges with the given list and keeps the other fields.
 */
package app.payment.viewmodel

class SuggestedChargesUpdate(
    private val charges: kotlin.collections.List<Int>
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(suggestedCharges = charges)
    }
}
