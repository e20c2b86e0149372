package taxi.tap30.passenger

import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * The services that the app starts run as on a device, where the system creates a started service of
 * the app's manifest on the main thread, hands it each start, lists it as running until it is
 * stopped (by the app or by itself), and then destroys it. Robolectric only records the start (a test may still read it).
 * Registered for every run in robolectric.properties; a run's services end with it (StartSetup's
 * FreshApp), as with the app's process.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class ShadowStartedServices : ShadowContextImpl() {

    @Implementation
    override fun startService(service: Intent): ComponentName? =
        super.startService(service).also { name -> if (name != null && declared(name)) Handler(Looper.getMainLooper()).post { start(name, service) } }

    @Implementation
    override fun stopService(name: Intent): Boolean {
        val stopped = super.stopService(name)
        name.component?.let { component -> Handler(Looper.getMainLooper()).post { stop(component) } }
        return stopped
    }

    companion object {
        private val running = linkedMapOf<ComponentName, Service>()
        private var lastStart = 0

        /** A service of the manifest, started by the app's own Application (not a test's stand-in one, which lacks its parts). */
        private fun declared(name: ComponentName): Boolean {
            val app = RuntimeEnvironment.getApplication()
            return app is PassengerApplication && name.packageName == app.packageName &&
                runCatching { app.packageManager.getServiceInfo(name, 0) }.isSuccess
        }

        // The system's calls, made straight as it makes them: Robolectric's ServiceController idles
        // the main looper after each, which never goes idle under a screen that animates.
        private fun start(name: ComponentName, intent: Intent) {
            endStoppedBySelf()
            @Suppress("UNCHECKED_CAST")
            val service = running.getOrPut(name) {
                Robolectric.buildService(Class.forName(name.className) as Class<Service>, intent).get().also { it.onCreate() }
            }
            listRunning()
            service.onStartCommand(intent, 0, ++lastStart)
        }

        private fun stop(name: ComponentName) {
            running.remove(name)?.onDestroy()
            endStoppedBySelf()
        }

        /** A service that stopped itself is destroyed, and a later start creates it anew. */
        private fun endStoppedBySelf() {
            running.filterValues { shadowOf(it).isStoppedBySelf }.keys.forEach { running.remove(it)?.onDestroy() }
            listRunning()
        }

        private fun listRunning() {
            val manager = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            shadowOf(manager).setServices(running.keys.map { ActivityManager.RunningServiceInfo().apply { service = it } })
        }

        /** Ends the run's services, as the end of the app's process does. */
        fun stopAll() {
            running.keys.toList().forEach(::stop)
            lastStart = 0
        }
    }
}
