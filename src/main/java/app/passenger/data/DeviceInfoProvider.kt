/*
 * Supplies device details for the remote layer and builds a DeviceInfo from Build constants, the
 * telephony operator name, the installed app version, the stored cloud messaging token and the
 * Android ID. It can also read the Google advertising ID. Three preference-backed properties hold
 * the token, a flag saying the token still needs sending, and a saved DeviceInfo. Setting a token
 * also raises that flag, which stays raised until setFCMUpdateNeeded(false) is called.
 */
package app.passenger.data

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import preferences.booleanPref
import preferences.serializablePref
import preferences.stringPref
import app.remote.DeviceInfoService
import taxi.tap30.passenger.domain.entity.DeviceInfo

/**
 * Retrieve SIM, PREF, etc
 */
internal class DeviceInfoProvider(
    private val context: Context,
    private val simSlotIndex: Int,
    gson: Gson
) : DeviceInfoService {

    /**
     * The TelephonyManager is looked up only on first use, through the telephonyManager delegate
     * declared further down.
     */
    private val telephonyManagerLazy = lazy { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }

    private var fcmToken by stringPref("cloud_messaging_token", null)

    private var needFcmTokenUpdate by booleanPref("need_update_fcm_token", false)

    var deviceInfoFromSharedPref by serializablePref<DeviceInfo>(
        preferenceKey = "device_info",
        gson = gson,
        clazz = DeviceInfo::class.java
    )

    /**
     * Returns the Cloud Messaging (FCM) token
     * @return current or null if there is no token
     */
    override fun getCloudMessagingToken(): String? {
        val token = fcmToken
        // A stored blank token is reported as null, so callers see empty and missing tokens the
        // same way.
        return if (token.isNullOrBlank()) null else token
    }

    /**
     * update cloud messaging token in shared preferences
     */
    override fun setCloudMessagingToken(token: String) {
        this.fcmToken = token
        // Raising the flag marks the new token as not yet reported, and isUpdateFCMTokenNeeded
        // returns true from now on.
        this.needFcmTokenUpdate = true
    }

    @SuppressLint("HardwareIds")
    override fun getDeviceInfo(): DeviceInfo {
        // deviceToken takes the raw stored value, so unlike getCloudMessagingToken it can pass a
        // blank string through.
        return DeviceInfo(
            osVersion = Build.VERSION.SDK_INT.toString(),
            deviceVendor = Build.MANUFACTURER,
            deviceModel = Build.MODEL,
            operator = telephonyManager.networkOperatorName,
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
            deviceToken = fcmToken,
            deviceId = getAndroidID()
        )
    }

    private val telephonyManager by telephonyManagerLazy

    @SuppressLint("HardwareIds")
    private fun getAndroidID(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override fun getGoogleAdId(): String? {
        return try {
            // Any exception from the advertising ID lookup is printed and turned into a null
            // result.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * getting device information from sharedPref if not exist return null
     */
    override fun getSavedDeviceInfo() = deviceInfoFromSharedPref

    /**
     * true if need to update FCM token to server
     */
    override fun isUpdateFCMTokenNeeded() = needFcmTokenUpdate

    /**
     * set devices information to sharedPref
     */
    override fun setSavedDeviceInfo(deviceInfo: DeviceInfo) {
        deviceInfoFromSharedPref = deviceInfo
    }

    override fun setFCMUpdateNeeded(needed: Boolean) {
        needFcmTokenUpdate = needed
    }
}
