/*
 * Sends the current device info only when it differs from the saved copy. The saved copy is
 * updated only after the send succeeds. A failed send is swallowed, and the next run sees the
 * difference and tries again.
 */
package splash

import app.coroutine.AsyncUseCase
import app.passenger.UserRepository
import app.remote.DeviceInfoService

class UpdateDeviceInfo(
    private val deviceInfoRepository: DeviceInfoService,
    private val userRepository: UserRepository
) : AsyncUseCase<Unit, Unit>() {

    override suspend fun coroutine(params: Unit) {
        val currentDeviceInfo = deviceInfoRepository.getDeviceInfo()
        if (deviceInfoRepository.getSavedDeviceInfo() == currentDeviceInfo) return

        runCatching {
            userRepository.saveDeviceInfo(currentDeviceInfo)
        }.onSuccess {
            deviceInfoRepository.setSavedDeviceInfo(currentDeviceInfo)
        }
    }
}
