/*
 * Stateless reducer that sets tipPayStatus to Loading and leaves other fields untouched.
 */
package app.payment.viewmodel

import resource.Loading

object SetLoadingStateUpdate : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(tipPayStatus = Loading)
    }
}
