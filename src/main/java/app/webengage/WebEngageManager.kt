/*
 * The calls that forward events and login state act only while enabled is true, which
 * setWebEngageConfig, enable or disable sets. The SDK is set up when webEngage is first used: that
 * step builds a config from licenseKey and registers the lifecycle callbacks. So
 * setWebEngageConfig must run before the first enabled call.
 */
package app.webengage

import android.app.Application
import analytics.AnalyticsEvent
import com.webengage.sdk.android.AbstractWebEngage
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig

/*
   Lazily initialised WebEngage wrapper that forwards analytics events and the user's
   login state while it is enabled.
 */
class WebEngageManager(application: Application) {

    var enabled = false

    var licenseKey : String = ""

    fun enable() { enabled = true }

    fun disable() { enabled = false }

    /**
     * This runs once, so only the key in place at first access is used, and the callbacks are
     * registered a single time.
     */
    val webEngage: AbstractWebEngage by lazy {
        val webEngageConfig = WebEngageConfig.Builder().setWebEngageKey(licenseKey).setDebugMode(false).build()
        application.registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(
                application,
                webEngageConfig
            )
        )
        WebEngage.get()
    }

    fun handleCallback(event: AnalyticsEvent) {
        if (enabled)
            event.handle(webEngage.analytics())
    }

    fun login(userId: Int) {
        if (enabled)
            webEngage.user().login(userId.toString())
    }

    fun logout() {
        if (enabled)
            webEngage.user().logout()
    }


    fun log(event: AnalyticsEvent) {
        if (enabled)
            webEngage.analytics().track(event.webEngageKey, event.params)
    }

    /**
     * A false flag stops forwarding but keeps the earlier key.
     */
    fun setWebEngageConfig(webEngageEnabled: Boolean, licenseKey: String) {
        if (webEngageEnabled) {
            this.licenseKey = licenseKey
            enable()
        } else {
            disable()
        }
    }
}
