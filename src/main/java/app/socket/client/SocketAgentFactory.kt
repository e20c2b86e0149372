package app.socket.client

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.device.DeviceChecks
import app.device.NetworkType
import app.device.TelephonyType
import app.remote.DeviceInfoService
import app.socket.contract.SocketAgentProvider
import app.util3.LocalePreferences
import taxi.tapsi.socket.core.SocketAgent

/**
 * Builds the device and app description sent as a SocketAgent when a socket session is set up.
 */
internal class SocketAgentFactory(
    private val context: Context,
    private val deviceInfoRepository: DeviceInfoService,
) : SocketAgentProvider {

    override fun createSocketAgent(): SocketAgent {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val locale by LocalePreferences.localePref()
        // Fields with no value fall back to an empty string, and a missing build number becomes
        // "-1", so the agent never gets a null field.
        return SocketAgent(
            version = "2.2",
            type = "passenger",
            app = "ANDROID",
            appVersion = packageInfo?.versionName ?: "",
            build = (packageInfo?.versionCode ?: -1).toString(),
            sdkVersion = Build.VERSION.SDK_INT.toString(),
            locale = locale,
            deviceModel = Build.MODEL,
            deviceUDID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
            networkCode = packageInfo.packageName ?: "",
            isRooted = DeviceChecks.isRooted().toString(),
            networkType = DeviceChecks.getNetworkType(context).let { type ->
                when (type) {
                    NetworkType.WIFI -> "WIFI"
                    NetworkType.CELLULAR -> "CELLULAR"
                    NetworkType.UNKNOWN -> ""
                }
            },
            networkGeneration = DeviceChecks.getTelephonyType(context).let { type ->
                when (type) {
                    TelephonyType.TYPE_2G -> "2G"
                    TelephonyType.TYPE_3G -> "3G"
                    TelephonyType.TYPE_4G -> "4G"
                    TelephonyType.TYPE_UNKNOWN -> ""
                }
            },
            advertisingId = deviceInfoRepository.getGoogleAdId(),
        )
    }
}
