/*
 * Fetches the profile from the repository and stores it. It then logs the saved user's id into the
 * push, analytics and engagement agents before returning the profile.
 */
package app.user2

import app.coroutine.AsyncUseCase
import app.passenger.UserRepository
import metrica.AppMetricaAgent
import analytics4.MatomoTracker
import app.webengage.WebEngageManager
import push.ChabokAgent
import taxi.tap30.passenger.domain.entity.Profile

class GetProfileUseCase constructor(
    private val userRepository: UserRepository,
    private val setProfileDataStore: SetProfileDataStore,
    private val chabokAgent: ChabokAgent,
    private val matomoAgent: MatomoTracker,
    private val webEngageAgent: WebEngageManager,
    private val appMetricaAgent: AppMetricaAgent
) : AsyncUseCase<Unit, Profile>() {

    override suspend fun coroutine(parameter: Unit): Profile {
        val profile = userRepository.getProfile()
        setProfileDataStore.coroutine(profile)
        // The id is read from the locally saved user, not from the fetched profile; if the
        // repository throws earlier, no agent login happens.
        val userId = userRepository.loadSavedUser().id
        chabokAgent.login(userId)
        matomoAgent.setUserId(userId)
        webEngageAgent.login(userId)
        appMetricaAgent.setUserProfileId(userId)
        return profile
    }
}
