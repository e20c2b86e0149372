package app.user2

import app.coroutine.AsyncUseCase
import app.passenger.UserRepository
import app.remote.DeviceInfoService

/**
 * Sends this device's push token to the server when it is marked as not yet sent.
 */
class SendFcmTokenUseCase(
    private val userRepository: UserRepository,
    private val deviceInfoRepository: DeviceInfoService
) : AsyncUseCase<Unit, Unit>() {

    override suspend fun coroutine(parameter: Unit) {
        if (!deviceInfoRepository.isUpdateFCMTokenNeeded()) return
        val token = deviceInfoRepository.cloudMessagingToken ?: return
        userRepository.sendFCMDeviceToken(token)
        deviceInfoRepository.setFCMUpdateNeeded(false)
    }
}
