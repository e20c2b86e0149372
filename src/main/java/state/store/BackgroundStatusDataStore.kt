package state.store

import kotlinx.coroutines.flow.Flow

/**
 * Whether the app is in front of the user: the activity lifecycle writes it, features that pause
 * or refresh their work with it read it.
 */
interface BackgroundStatusDataStore {

    enum class AppBackgroundState { FOREGROUND, BACKGROUND }

    val state: Flow<AppBackgroundState>

    fun updateState(state: AppBackgroundState)
}
