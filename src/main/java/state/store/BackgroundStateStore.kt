package state.store

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import state.store.BackgroundStatusDataStore.AppBackgroundState

class BackgroundStateStore : BackgroundStatusDataStore {
    /**
     * Starts as BACKGROUND, and a conflated channel keeps only the latest value, so new collectors
     * get it at once.
     */
    private val stateFlow =
        ConflatedBroadcastChannel<AppBackgroundState>(
            AppBackgroundState.BACKGROUND,
        )

    override val state: Flow<AppBackgroundState>
        get() = stateFlow.openSubscription().consumeAsFlow()

    override fun updateState(state: AppBackgroundState) {
        // The result of trySend is read but not used.
        stateFlow.trySend(state).isSuccess
    }
}
