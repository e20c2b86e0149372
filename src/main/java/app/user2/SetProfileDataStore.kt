package app.user2

import app.datamodel.ProfileStore
import app.passenger.toProfileDataStore
import taxi.tap30.passenger.domain.entity.Profile

/**
 * Puts the user's profile in the profile store that the screens watch.
 */
class SetProfileDataStore(private val profileStore: ProfileStore) {
    suspend fun coroutine(profile: Profile) {
        profileStore.setProfile(profile.toProfileDataStore())
    }
}
