/*
 * Returns the current user's id when the status store holds an identified user, and null for any
 * other status.
 */
package app.security.checks

import app.user.UserStatusStore
import taxi.tap30.core.usecase.UserStatus

class UserIdProvider(
    private val userDataStore: UserStatusStore
) {
    fun execute(): Int? {
        val currentUserStatus = userDataStore.currentUserStatus
        return when (currentUserStatus) {
            is UserStatus.UserIdentified -> {
                currentUserStatus.userId
            }
            else -> null
        }
    }
}
