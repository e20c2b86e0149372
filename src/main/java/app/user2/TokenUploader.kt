package app.user2

import app.crash.FcmTokenSetter
import app.remote.DeviceInfoService

/**
 * Takes a new cloud-messaging token: the device info keeps it (marked for upload) and the token
 * store publishes it to the observer that sends it to the server.
 */
class TokenUploader(
    private val deviceInfoRepository: DeviceInfoService,
    private val fcmTokenSetter: FcmTokenSetter
) {
    fun execute(token: String) {
        deviceInfoRepository.setCloudMessagingToken(token)
        fcmTokenSetter.setToken(token)
    }
}
