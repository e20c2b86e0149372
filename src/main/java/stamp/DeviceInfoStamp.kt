/*
 * Collects device, OS, identifier, advertising and screen details into one map for the device-info
 * stamp. It takes the Metrix component's device, advertising-ID and user-configuration providers,
 * and reads the rest from Build, Settings.Secure, Locale and the resource configuration.
 * Identifier reads that can throw are wrapped so that a failure becomes a null value. Through
 * BaseStampProvider, the map is built on first serialization and then reused.
 */
package stamp

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.ads.identifier.StringUtils
import app.device.ScreenDetails
import app.metrix.ComponentRegistry
import ir.dorravo.internal.MetrixException
import java.util.Locale
import sdk.components.Metrix

internal object DeviceInfoStamp : BaseStampProvider() {

    private lateinit var metrix: Metrix

    override fun getType() = EventType.DEVICE_INFO_STAMP

    override fun collectData(): Map<String, Any?> {
        // Fails with MetrixException when no Metrix component is registered; the instance it finds
        // is also kept in the field.
        var metrix = ComponentRegistry.getComponent(Metrix::class.java)
                ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        this.metrix = metrix
        val deviceInfoProvider = metrix.deviceInfoProvider()
        val deviceDetailsProvider = metrix.deviceDetailsProvider()
        val advertisingIdProvider = metrix.advertisingIdProvider()
        val userConfiguration = metrix.userConfiguration()
        // When the advertising info is null, androidAdId and limitAdEnabled are both written as
        // null.
        val advertisingInfo = advertisingIdProvider.advertisingInfo.value
        val screenInfoProvider = deviceInfoProvider.screenInfo
        val screenSize = screenInfoProvider.getScreenSize()
        // Masks the size bits of screenLayout and maps them to 1 small, 2 normal, 3 large and 4
        // xlarge; an undefined size gives null. For example, SCREENLAYOUT_SIZE_XLARGE yields 4.
        val screenSizeCategory = when (deviceInfoProvider.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
            Configuration.SCREENLAYOUT_SIZE_SMALL -> 1
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> 4
            else -> null
        }
        val screenDensity = screenInfoProvider.getScreenDensity()
        val orientation = screenInfoProvider.getScreenOrientation()
        // Masks the long bits apart from the size bits, giving "long", "normal", or null when
        // undefined.
        val screenLayoutLong = when (deviceInfoProvider.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) {
            Configuration.SCREENLAYOUT_LONG_YES -> "long"
            Configuration.SCREENLAYOUT_LONG_NO -> "normal"
            else -> null
        }

        // The raw Build.MANUFACTURER drives the vendor-specific branches below, while the reported
        // manufacturer key comes from the details provider.
        val manufacturer = Build.MANUFACTURER


        return mapOf(
                "os" to "android",
                "osVersionName" to deviceDetailsProvider.getOSVersion(),
                "osVersion" to deviceDetailsProvider.getOSVersionCode(),
                "deviceLang" to StringUtils.toLowerCase(Locale.getDefault().displayLanguage),
                "imei" to userConfiguration.lookup {
                    // The IMEI is read only when READ_PHONE_STATE is granted to the caller or to
                    // this app; otherwise the value is null.
                    if (deviceInfoProvider.context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        try {
                            @Suppress("DEPRECATION")
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                @Suppress("DEPRECATION")
                                deviceInfoProvider.telephonyManager.value?.imei as String?
                            } else {
                                @Suppress("DEPRECATION")
                                deviceInfoProvider.telephonyManager.value?.deviceId
                            }
                        } catch (ignore: Throwable) {
                            null
                        }
                    } else null
                },
                "androidId" to userConfiguration.lookup {
                    // ANDROID_ID is lowercased through StringUtils before it is reported.
                    StringUtils.toLowerCase(Settings.Secure.getString(advertisingIdProvider.context.contentResolver, Settings.Secure.ANDROID_ID))
                },
                "androidAdId" to advertisingInfo?.advertisingId,
                "limitAdEnabled" to advertisingInfo?.isLimitAdTrackingEnabled,
                "oaid" to advertisingIdProvider.oaidInfo.oaid,
                "limitedOaid" to advertisingIdProvider.oaidInfo.limitedOaid,
                "facebookAttributionId" to try {
                    // Queries another app's content provider for its aid column and uses the first
                    // row only, closing the cursor on both branches. A null cursor gives null
                    // through ?.run, and any throw, including a missing provider, also gives null.
                    advertisingIdProvider.context.contentResolver.query(
                            Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                            arrayOf("aid"), null, null, null
                    )?.run {
                        if (moveToFirst()) {
                            val attributionId = getString(getColumnIndex("aid"))
                            close()
                            StringUtils.toLowerCase(attributionId)
                        } else {
                            close()
                            null
                        }
                    }
                } catch (ignore: Throwable) {
                    null
                },
                "amazonAdvertisingId" to if ("Amazon" == manufacturer) {
                    StringUtils.toLowerCase(Settings.Secure.getString(advertisingIdProvider.context.contentResolver, "advertising_id"))
                } else null,
                "amazonLimit" to if ("Amazon" == manufacturer) {
                    // Settings.Secure.getInt returns the default 2 when the setting is absent.
                    Settings.Secure.getInt(advertisingIdProvider.context.contentResolver, "limit_ad_tracking", 2)
                } else null,
                "model" to deviceDetailsProvider.getDeviceModel(),
                "brand" to deviceDetailsProvider.getDeviceBrand(),
                "manufacturer" to deviceDetailsProvider.getDeviceManufacturer(),
                "board" to StringUtils.toLowerCase(Build.BOARD),
                "product" to StringUtils.toLowerCase(Build.PRODUCT),
                "designName" to StringUtils.toLowerCase(Build.DEVICE),
                "displayName" to StringUtils.toLowerCase(Build.DISPLAY),
                "bootloaderVersion" to StringUtils.toLowerCase(Build.BOOTLOADER),

                "cpuAbi" to deviceDetailsProvider.getCpuAbiFromSupportedAbis(),

                "macAddress" to userConfiguration.lookup { deviceInfoProvider.macAddress() },

                "rooted" to deviceDetailsProvider.isRooted(),
                "screen" to ScreenDetails(
                        screenSizeCategory,
                        screenSize.x,
                        screenSize.y,
                        screenDensity,
                        orientation,
                        screenLayoutLong
                ).toMap()
        )
    }
}
