/*
 * Obtains the identifier and the tracking-limit flag from a system identifier service through
 * Android service binding. fetchIds reuses the shared OaidServiceConnection when its queue already
 * holds a binder. Otherwise it binds and waits for onServiceConnected to supply one. It then calls
 * the service through the binder's local interface or through a proxy.
 */
package device.oaid

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import logging.Logger
import model.OaidIds
import java.util.concurrent.TimeUnit

class OaidFetcher(
    private val openDeviceIdentifierConnector: OaidServiceConnection,
    private val context: Context,
) {
    var retryCount: Int = 0

    @Throws(RemoteException::class)
    fun fetchIds(): OaidIds {
        var service: OaidServiceConnection? = null
        if (openDeviceIdentifierConnector.binders.isNotEmpty()) {
            service = openDeviceIdentifierConnector
        } else {
            var bound = false
            try {
                val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid")
                // Set before bindService so that the finally block's unbind really calls
                // unbindService when binding returns false or throws.
                openDeviceIdentifierConnector.bound = true
                bound = context.bindService(intent, openDeviceIdentifierConnector, Context.BIND_AUTO_CREATE)
                if (bound) service = openDeviceIdentifierConnector
            } catch (e: Exception) {
                Logger.error("Utils", e)
            } finally {
                // Release the connection whenever binding did not succeed
                if (!bound) {
                    openDeviceIdentifierConnector.unbind()
                }
            }
        }

        var iHms: OpenDeviceIdentifierService? = null
        if (service != null) {
            try {
                // Waits up to three seconds for onServiceConnected to deliver a binder, and
                // returns both values as null on timeout. The taken binder is put back right away
                // so a later call finds it and skips rebinding.
                val binder: IBinder = service.binders.poll(3000L, TimeUnit.MILLISECONDS) ?: return OaidIds(null, null)
                service.putBinder(binder)
                val iface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                // A binder from the same process yields its local implementation. Any other binder
                // is wrapped in a proxy that makes IPC calls.
                iHms = if (iface != null && iface is OpenDeviceIdentifierService) {
                    iface
                } else {
                    OpenDeviceIdentifierService.Stub.Proxy(binder)
                }
            } catch (e: InterruptedException) {
                Logger.error("Utils", e)
            }
        }

        // If no service was obtained or the wait was interrupted, iHms is null and both values are
        // null. A RemoteException from these calls reaches the caller.
        val oaid = iHms?.getOaid()
        val trackingLimited = iHms?.isTrackingLimited()
        return OaidIds(
            oaid,
            trackingLimited,
        )
    }
}
