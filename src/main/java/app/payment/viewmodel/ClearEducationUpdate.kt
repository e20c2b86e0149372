/*
 * Stateless reducer that copies State with education nulled, other fields unchanged.
 */
package app.payment.viewmodel

/**
 * Reset education state
 */
object ClearEducationUpdate : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(education = null)
    }
}
