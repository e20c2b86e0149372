/*
 * Collects SIM-related values into a map for the SIM-info stamp: IMSI, subscriber ID, maximum
 * active subscription count and network operator name. Each value is read inside its own try, so
 * one failure leaves only that entry null. The map is built once, on first serialization, through
 * BaseStampProvider.
 */
package stamp

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import app.metrix.ComponentRegistry
import ir.dorravo.internal.MetrixException
import sdk.components.Metrix

internal object SimInfoStamp : BaseStampProvider() {

    private lateinit var metrix: Metrix

    override fun getType() = EventType.SIM_INFO_STAMP

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(Metrix::class.java)
                ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
                 
        val userConfiguration = metrix.userConfiguration()
        val simInfoProvider = metrix.simInfoProvider()

        // Reads the IMSI through reflection. It loads SystemProperties, finds its get(String)
        // method and calls it with the key held in TelephonyProperties.PROPERTY_IMSI; any missing
        // class, field or method yields null.
        val imsi = userConfiguration.lookup {
            try {
                val classLoader =  simInfoProvider.context.classLoader
                val systemProperties = classLoader.loadClass("android.os.SystemProperties")
                //Parameters Types
                val paramTypes = arrayOfNulls<Class<*>>(1)
                paramTypes[0] = String::class.java
                // The single String parameter type selects the one-argument get overload.
                val getProp = systemProperties.getMethod("get", *paramTypes)
                //Parameters
                val params = arrayOfNulls<Any>(1)
                val telephony = classLoader.loadClass("android.telephony.TelephonyProperties")
                params[0] = telephony.getDeclaredField("PROPERTY_IMSI").get(null) as String
                // The receiver is ignored for a static method; a null result fails the String cast
                // and is caught, giving null.
                getProp.invoke(systemProperties, *params) as String
            } catch (ignore: Throwable) {
                null
            }
        }

        val subscriberId = userConfiguration.lookup {
            try {
                // subscriberId is read only when READ_PHONE_STATE is granted, and any thrown error
                // also gives null.
                @Suppress("DEPRECATION")
                if (simInfoProvider.context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    @Suppress("DEPRECATION")
                    simInfoProvider.telephonyManager.value?.subscriberId
                } else null
            } catch (ignore: Throwable) {
                null
            }
        }
        // This value stays null when the subscription count cannot be read.
        var activeSubscription: Int? = null

        try {
            // SubscriptionManager exists from API 22. Below that level, or when the service call
            // throws an Exception, the count stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // The maximum count is read and reported
                activeSubscription = (simInfoProvider.context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager)
                        .activeSubscriptionInfoCountMax
            }
        } catch (exception: Exception) {
        }

        var carrier: String? = null
        try {
            // A null telephony manager or a thrown error leaves carrier null.
            carrier = simInfoProvider.telephonyManager.value?.networkOperatorName
        } catch (ignore: Throwable) {

        }

        return mapOf(
                "imsi" to imsi,
                "subscriberId" to subscriberId,
                "activeSubscription" to activeSubscription,
                "carrier" to carrier
        )
    }
}
