/*
 * Keeps the current UserStatus in a StateChannel and exposes it as a nullable snapshot and as a
 * Flow that drops consecutive duplicates.
 */
package app.user

import taxi.tap30.core.usecase.UserStatus
import channels.StateChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class UserStatusRepositoryImpl : UserStatusStore {

    val userStatusState = StateChannel<UserStatus>()

    override fun getCurrentUserStatus(): UserStatus? {
        return userStatusState.getValueOrNull()
    }

    override fun getUserAuthStatusStream(): Flow<UserStatus> {
        return userStatusState.asFlow()
            .distinctUntilChanged()
    }

    override fun updateUserStatus(userStatus: UserStatus) {
        // An update equal to the held status returns early, so the channel receives nothing.
        if (userStatusState.getValueOrNull() == userStatus) {
            return
        }
        userStatusState.trySend(userStatus).isSuccess
    }
}
