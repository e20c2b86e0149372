/*
 * Assembles one pipe-separated client description from package info, build properties, the locale
 * preference, device and network probes, an advertising id and session store ids. The values are
 * joined in a fixed order, and several missing ones become empty strings, so later fields keep
 * their positions.
 */
package app.useragent

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import app.device.DeviceUtils
import app.device.NetworkType
import app.device.TelephonyType

import app.remote.DeviceInfoService

import app.util3.LocalePreferences.localePref

import taxi.tap30.passenger.PassengerApplication

import analytics5.SessionStore

object ClientInfoBuilder {

    // Builds the pipe-separated client description that is sent in the X-Agent header.
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun createFrom(context: Context, deviceInfoRepository: DeviceInfoService, metrixDataStore: SessionStore): String {
        // Flag 0 asks for no extra package details, and only the version and name fields are read.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        // If package info is unavailable, a fixed fallback version name and code are used instead.
        val versionName: String = packageInfo?.versionName ?: "4.15.11"
        val versionCode = packageInfo?.versionCode ?: 104015011
        val sdkInt = Build.VERSION.SDK_INT
        // This is a delegated property backed by the locale preference, and it is read when the
        // string template runs.
        val locale: String by localePref()
        val model = Build.MODEL
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val packageName = packageInfo.packageName ?: "com.example.passenger"
        // Booleans are sent as 1 or 0 through the private toInt helper.
        val isInBackground = PassengerApplication.isInBackground().toInt()
        val rooted = DeviceUtils.isRooted.toInt()
        val mccMnc = DeviceUtils.getMMCMNC(context)
        // An UNKNOWN network maps to an empty string, which keeps the field but leaves it blank.
        val networkType = when (DeviceUtils.getNetworkType(context)) {
            NetworkType.CELLULAR -> "CELLULAR"
            NetworkType.WIFI -> "WIFI"
            NetworkType.UNKNOWN -> ""
        }
        val telephonyType = when (DeviceUtils.getTelephonyType(context)) {
            TelephonyType.TYPE_2G -> "2G"
            TelephonyType.TYPE_3G -> "3G"
            TelephonyType.TYPE_4G -> "4G"
            TelephonyType.TYPE_UNKNOWN -> ""
        }
        val adId = deviceInfoRepository.getGoogleAdId()
        // A null session id or user id becomes an empty string rather than the text "null".
        val adjustId = metrixDataStore.getSessionId() ?: ""
        val deviceId = metrixDataStore.getUserId() ?: ""

        // The fixed prefix gives the format version, the app role and the platform, and "play" is
        // a constant field between rooted and mccMnc.
        return "v3.0|passenger|ANDROID|$versionName|$versionCode|$sdkInt|$locale|$model|$androidId|$packageName|$isInBackground|$rooted|play|$mccMnc|$networkType|$telephonyType|$adId|$adjustId|$deviceId"
    }

    /**
     * Maps true to 1 and false to 0 for the header flags.
     */
    private fun Boolean.toInt(): Int {
        return if (this) {
            1
        } else {
            0
        }
    }
}
