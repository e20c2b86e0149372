/*
 * Read-only contract that exposes profile updates as a Kotlin Flow.
 */
package app.datamodel;

import taxi.tap30.passenger.datastore.Profile;

import kotlinx.coroutines.flow.Flow;

public interface ProfileReader {
    Flow<Profile> profileStream();
}
