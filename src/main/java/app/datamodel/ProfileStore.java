/*
 * Contract that streams the profile as a Flow and also accepts new profiles and logout events.
 */
package app.datamodel;

import taxi.tap30.passenger.datastore.Profile;

import kotlinx.coroutines.flow.Flow;

public interface ProfileStore {
    Flow<Profile> profileStream();

    void setProfile(Profile profile);

    void userLoggedOut();
}
