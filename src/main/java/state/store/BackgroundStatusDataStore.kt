package state.store

import kotlinx.coroutines.flow.Flow

/** Whether the app is on screen (an activity resumed) or in the background, as it changes. */
interface BackgroundStatusDataStore {
    val state: Flow<AppBackgroundState>

    fun updateState(state: AppBackgroundState)

    enum class AppBackgroundState {
        FOREGROUND,
        BACKGROUND
    }
}
