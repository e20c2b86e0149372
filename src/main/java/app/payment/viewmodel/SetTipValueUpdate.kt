/*
 * Reducer for an accepted tip: in one copy it sets tipPayStatus to Success and stores the tip.
 */
package app.payment.viewmodel

import resource.Success

class SetTipValueUpdate(private val tip: Int) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(tipPayStatus = Success(Unit), selectedTipValue = tip)
    }
}
