/*
 * Describes this app and device to the socket layer by filling a SocketAgent. Values come from the
 * package manager, Build, secure settings, DeviceUtils, the locale preference and the ad ID
 * service, and each call to createSocketAgent reads them all again.
 */
package app.socket.client

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.device.DeviceUtils
import app.device.NetworkType
import app.device.TelephonyType
import app.remote.DeviceInfoService
import app.socket.contract.SocketAgentProvider
import app.util3.LocalePreferences
import taxi.tapsi.socket.core.SocketAgent

internal class SocketAgentFactory(
    private val context: Context,
    private val deviceInfoRepository: DeviceInfoService,
) : SocketAgentProvider {

    override fun createSocketAgent(): SocketAgent {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // The delegated property reads the stored locale when it is passed to the agent below.
        val locale by LocalePreferences.localePref()
        return SocketAgent(
            agentVersion = "2.2",
            appName = "passenger",
            platForm = "ANDROID",
            appVersion = packageInfo?.versionName ?: "",
            buildString = (packageInfo?.versionCode ?: -1).toString(),
            osVersion = Build.VERSION.SDK_INT.toString(),
            locale = locale,
            deviceModel = Build.MODEL,
            vendorId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
            packageName = packageInfo.packageName ?: "",
            rooted = DeviceUtils.isRooted.toString(),
            networkType = DeviceUtils.getNetworkType(context).let { type ->
                when (type) {
                    NetworkType.WIFI -> "WIFI"
                    NetworkType.CELLULAR -> "CELLULAR"
                    // An unknown network type is sent as an empty string rather than a label.
                    NetworkType.UNKNOWN -> ""
                }
            },
            telephonyType = DeviceUtils.getTelephonyType(context).let { type ->
                when (type) {
                    TelephonyType.TYPE_2G -> "2G"
                    TelephonyType.TYPE_3G -> "3G"
                    TelephonyType.TYPE_4G -> "4G"
                    // An unknown telephony generation is likewise sent as an empty string.
                    TelephonyType.TYPE_UNKNOWN -> ""
                }
            },
            googleAdId = deviceInfoRepository.getGoogleAdId(),
        )
    }
}
