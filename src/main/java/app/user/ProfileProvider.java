package app.user;

import taxi.tap30.passenger.domain.entity.Profile;

/**
 * Provides current user's profile.
 */
public interface ProfileProvider {

    /**
     * Returns the profile of the current user as held by the implementing provider.
     */
    Profile get();
}
