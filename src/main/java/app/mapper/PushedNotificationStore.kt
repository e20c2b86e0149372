/*
 * Keeps the latest pushed show-up notification in a state flow that callers can observe, update or
 * clear.
 */
package app.mapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class PushedNotificationStore {
    private var notificationState: MutableStateFlow<ShowUpPushedNotification?> =
        MutableStateFlow(null)

    fun clear() {
        notificationState.value = null
    }

    /**
     * Nulls are filtered out, so after clear collectors see nothing until the next update.
     */
    fun pushedNotification(): Flow<ShowUpPushedNotification> = notificationState.filterNotNull()

    fun updatePushedNotification(showUpPushedNotification: ShowUpPushedNotification) {
        notificationState.value = showUpPushedNotification
    }
}
