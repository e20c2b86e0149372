package app.user;

import taxi.tap30.core.usecase.UserStatus;

import ym.i_2;

/**
 * A simple way to provide application user status as a stream.
 */
public interface UserStatusStore {

    /**
     * Stream of user status values, kept separate from getCurrentUserStatus for callers that must
     * react to changes.
     */
    i_2<UserStatus> getUserAuthStatusStream();

    void updateUserStatus(UserStatus userStatus);

    UserStatus getCurrentUserStatus();
}
