/*
 * Sends analytics events and user profile ids to the YandexMetrica SDK, but only after
 * setAppMetricaConfig(true), since enabled starts false. Activation is lazy. Both log and
 * setUserProfileId call activate, which sets up the SDK and activity auto-tracking. The activated
 * flag limits this to once per instance. The companion check tells whether the running process is
 * the SDK's own ":Metrica" process.
 */
package metrica

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import analytics.AnalyticsEvent
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.UserProfile

class AppMetricaAgent(private val application: Application) {

    private var enabled = false
    private var activated = false

    fun setAppMetricaConfig(enabled: Boolean) {
        this.enabled = enabled
    }

    fun activate() {
        // Repeat calls return at once, so only the first call configures the SDK.
        if (activated) return
        val config = YandexMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .build()
        YandexMetrica.activate(application, config)
        YandexMetrica.enableActivityAutoTracking(application)
        activated = true
    }

    fun log(event: AnalyticsEvent) {
        // Turning enabled off later stops reports but leaves the SDK activated.
        if (!enabled) return
        activate()
        YandexMetrica.reportEvent(event.appMetricaKey, event.params)
    }

    fun setUserProfileId(userProfileId: Int) {
        if (!enabled) return
        activate()
        val userProfile = UserProfile.newBuilder()
            .build()
        // The id is sent as decimal text, so 42 becomes "42".
        YandexMetrica.setUserProfileID(userProfileId.toString())
        YandexMetrica.reportUserProfile(userProfile)
    }

    companion object {

        fun isAppMetricaProcess(context: Context): Boolean {
            val myPid = Process.myPid()
            val manager = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = manager.runningAppProcesses
            // When runningAppProcesses is null, no process is checked and the method returns
            // false.
            runningAppProcesses?.forEach {
                if (it.pid == myPid &&
                    it.processName.endsWith(":Metrica")
                ) {
                    return true
                }
            }
            return false
        }
    }
}
