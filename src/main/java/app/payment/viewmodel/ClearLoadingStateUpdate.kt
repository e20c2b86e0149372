/*
 * Stateless reducer that copies State with changePaymentStatus set to Loading.
 */
package app.payment.viewmodel

import resource.Loading

object ClearLoadingStateUpdate : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(changePaymentStatus = Loading)
    }
}
