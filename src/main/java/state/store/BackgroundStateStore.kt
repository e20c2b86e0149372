package state.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import state.store.BackgroundStatusDataStore.AppBackgroundState

class BackgroundStateStore : BackgroundStatusDataStore {
    /**
     * Starts as BACKGROUND, and a state flow keeps only the latest value, so new collectors get it
     * at once.
     */
    private val stateFlow = MutableStateFlow(AppBackgroundState.BACKGROUND)

    override val state: Flow<AppBackgroundState>
        get() = stateFlow

    override fun updateState(state: AppBackgroundState) {
        stateFlow.value = state
    }
}
