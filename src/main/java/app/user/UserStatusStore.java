package app.user;

import taxi.tap30.core.usecase.UserStatus;

import kotlinx.coroutines.flow.Flow;

/**
 * A simple way to provide application user status as a stream.
 */
public interface UserStatusStore {

    /**
     * Stream of user status values, kept separate from getCurrentUserStatus for callers that must
     * react to changes.
     */
    Flow<UserStatus> getUserAuthStatusStream();

    void updateUserStatus(UserStatus userStatus);

    UserStatus getCurrentUserStatus();
}
