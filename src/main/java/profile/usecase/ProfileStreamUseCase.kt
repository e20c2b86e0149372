/*
 * Streams the profile: each collector first gets the saved user's profile, converted to the
 * store's form, and then every profile the store's own stream emits.
 */
package profile.usecase

import app.datamodel.ProfileReader
import app.datamodel.ProfileStore
import app.passenger.UserRepository
import app.passenger.toProfileDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import taxi.tap30.passenger.datastore.Profile

class ProfileStreamUseCase(
    private val profileDataStore: ProfileStore,
    private val userRepository: UserRepository,
) : ProfileReader {

    /**
     * The saved profile is read at collection start, not when this method is called, so each new
     * collector gets the latest saved copy.
     */
    override fun profileStream(): Flow<Profile> {
        return profileDataStore
            .profileStream()
            .onStart {
                // Emit the locally saved profile before the data store's updates
                emit(
                    userRepository
                        .loadSavedProfile()
                        .toProfileDataStore()
                )
            }
    }
}
