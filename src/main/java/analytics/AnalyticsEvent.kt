package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.webengage.sdk.android.Analytics
import org.matomo.sdk.Tracker
import metrix.internal.MetrixFacade

/**
 *
 * Creates an AnalyticsEvent supporting custom configuration for Firebase, Metrix and more.
 *
 * You can call this event later by calling `log()` extensions.
 *
 *
 * An example to create an event
 * ```
 * val myEvent = AnalyticsEvent("example_event") {
 *      setParams(
 *          mapOf(
 *              "page" to "Root-Account-Settings"
 *          )
 *      )
 * }
 * ```
 *
 * And to call that event later on when needed.
 * ```
 * fun example() {
 *      myEvent.log()
 * }
 * ```
 * @param key The key for Firebase, Metrix and other agents. It's mandatory.
 * @param category Category of the event. "Passenger" as the default category.
 *
 * @param params Event's params which will be sent to Firebase and others. So they better be compatible to meet other tools' requirements.
 * @param firebaseKey Custom Firebase key for the analytics event. It defaults to null.
 * @param metrixKey Custom Metrix key for the analytics event. It defaults to null.
 * @param webEngageTrack set this value to true to track the event on webEngage
 * @param webEngageKey Custom WebEngage key for the analytics event. It defaults to the `key` param.
 * @param function The setup lambda where events configurations takes place.
 */

data class AnalyticsEvent(
    val key: String,
    @set:JvmName("replaceParams") var params: Map<String, Any> = hashMapOf(),
    val category: String = "Passenger",
    val function: AnalyticsEvent.() -> Unit = {},
) {
    // Each callback is read only when its flag below is true. Calling the matching handle() before
    // the setter throws UninitializedPropertyAccessException.
    private lateinit var firebaseCallback: (FirebaseAnalytics) -> Unit
    private lateinit var metrixCallback: (MetrixFacade) -> Unit
    private lateinit var matomoCallback: (Tracker) -> Unit
    private lateinit var webEngageCallback: (Analytics) -> Unit

    internal var isFirebaseCallbackInitialize = false
    internal var isMetrixCallbackInitialize = false
    internal var isMatomoCallbackInitialized = false
    internal var isWebEngageCallbackInitialized = false

    var webEngageTrack = false
    var appMetricaTrack = true
    var firebaseKey: String? = null
    var metrixKey: String? = null
    // Defaults read the constructor key. The setup lambda in init runs after these initializers,
    // so values it assigns win. Moving init above these lines would let the defaults overwrite
    // them.
    var matomoKey: String = key
    var webEngageKey: String = key
    var appMetricaKey: String = key
    init {
        function()
    }

    // Calling this again replaces the earlier callback, since only one is kept per agent.
    fun firebase(firebaseCallback: FirebaseAnalytics.() -> Unit) {
        this.firebaseCallback = firebaseCallback
        isFirebaseCallbackInitialize = true
    }

    fun matomo(matomoCallback: Tracker.() -> Unit) {
        this.matomoCallback = matomoCallback
        isMatomoCallbackInitialized = true
    }

    fun metrix(metrixCallback: MetrixFacade.() -> Unit) {
        this.metrixCallback = metrixCallback
        isMetrixCallbackInitialize = true
    }

    fun webEngage(webEngageCallback: Analytics.()->Unit) {
        this.webEngageCallback = webEngageCallback
        isWebEngageCallbackInitialized = true
    }

    // Merges into the existing map, so a repeated key takes the later value.
    fun setParams(params: Map<String, Any>) {
        this.params = this.params + params
    }

    fun handle(firebase: FirebaseAnalytics) {
        firebaseCallback(firebase)
    }

    fun handle(metrix: MetrixFacade) {
        metrixCallback(metrix)
    }

    fun handle(matomoTracker: Tracker) {
        matomoCallback(matomoTracker)
    }

    fun handle(analytics: Analytics) {
        webEngageCallback(analytics)
    }
}
