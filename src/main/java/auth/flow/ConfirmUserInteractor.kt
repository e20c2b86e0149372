/*
 * Confirms a phone number with its verification code, then logs the returned user id into the
 * push, analytics and engagement agents, saves the user and sets the user status to Starting. The
 * coroutine runs these steps in order and returns the confirm result to the caller.
 */
package auth.flow

import analytics4.MatomoTracker
import app.auth.AuthRepository
import app.coroutine.AsyncUseCase
import app.model.PhoneNumber
import app.user.UserStatusStore
import app.user2.SaveUser
import app.webengage.WebEngageManager
import metrica.AppMetricaAgent
import push.ChabokAgent
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.UserTacInfo

class ConfirmUserInteractor(
    val registrationRepository: AuthRepository,
    val saveUser: SaveUser,
    val userDataStore: UserStatusStore,
    val chabokAgent: ChabokAgent,
    val matomoAgent: MatomoTracker,
    val webEngageAgent: WebEngageManager,
    val appMetricaAgent: AppMetricaAgent
) : AsyncUseCase<ConfirmUserInteractor.ConfirmationRequest, UserTacInfo>() {

    /**
     * Bundles the inputs that coroutine passes as named arguments to the repository's confirm
     * call.
     */
    data class ConfirmationRequest(
        val phoneNumber: PhoneNumber,
        val confirmationCode: String,
        val deviceInfo: DeviceInfo,
        val packageName: String
    )

    override suspend fun coroutine(params: ConfirmationRequest): UserTacInfo {
        val userInfo = registrationRepository.confirm(
            phoneNumber = params.phoneNumber,
            verificationCode = params.confirmationCode,
            deviceInfo = params.deviceInfo,
            packageName = params.packageName
        )

        /**
         * All four agents get the same user id; if confirm throws, none of these or the later
         * steps run.
         */
        chabokAgent.login(userInfo.user.id)
        matomoAgent.setUserId(userInfo.user.id)
        webEngageAgent.login(userInfo.user.id)
        appMetricaAgent.setUserProfileId(userInfo.user.id)

        saveUser.coroutine(userInfo.user)
        /**
         * Status becomes Starting only after every agent call and saveUser.coroutine have
         * returned.
         */
        userDataStore.updateUserStatus(UserStatus.Starting)
        return userInfo
    }

}
