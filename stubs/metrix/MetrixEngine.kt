// Stand-in for the engine of the Metrix analytics SDK (no registry serves it; the copy in
// src/main/java holds its facade and parts of its pipeline, not the engine). The tasks the facade
// queues hand their values to the one in-memory SDK instance here, which keeps them (attributes,
// events, revenues, ids, listeners) and sends nothing anywhere.
package metrix.internal

import android.net.Uri
import callbacks.SessionIdListener
import callbacks.SessionNumberListener
import ir.dorravo.messaging.Revenue
import java.util.UUID

/**
 * Each task, when invoked, looks up the one MetrixSdk through findSdk, which here never returns
 * null and ignores its message. It then writes its value into that instance's UserConfiguration or
 * appends it to the PostOffice lists. The session listener tasks store the listener and call it at
 * once with the current value. Unlike the real SDK, the session number is fixed at 1, the session
 * id is one random UUID for the life of the process, and the network type is always UNKNOWN.
 */
fun interface UserIdListener {
    fun onUserIdReceived(userId: String)
}

fun interface AttributionChangedListener {
    fun onAttributionChanged(attribution: Map<String, String?>)
}

fun interface DeeplinkResponseListener {
    fun launchReceivedDeeplink(deeplink: Uri): Boolean
}

/** What the app has set on the SDK. */
class UserConfiguration {
    var store: String? = null
    var appSecret: String? = null
    var defaultTracker: String? = null
    var pushToken: String? = null
    val userAttributes: MutableMap<String, String> = mutableMapOf()
    var userIdListener: UserIdListener? = null
    var sessionIdListener: SessionIdListener? = null
    var sessionNumberListener: SessionNumberListener? = null
    var attributionListener: AttributionChangedListener? = null
    var deeplinkListener: DeeplinkResponseListener? = null
}

class NetworkInfo(val connectionType: String)

class NetworkInfoHelper {
    fun networkInfo(): NetworkInfo = NetworkInfo("UNKNOWN")
}

class SessionIdProvider {
    val sessionId: String = UUID.randomUUID().toString()

    fun getSessionNumber(): Int = 1
}

/** Keeps the events and revenues tracked, in order. */
class PostOffice {
    val customEvents: MutableList<Pair<String, Map<String, String>>> = mutableListOf()
    val revenues: MutableList<Revenue> = mutableListOf()

    @Synchronized
    fun trackCustomEvent(slug: String, attributes: Map<String, String>) {
        customEvents += slug to attributes
    }

    @Synchronized
    fun trackRevenue(revenue: Revenue) {
        revenues += revenue
    }
}

class EventTracker {
    val postOffice = PostOffice()
    val networkInfoHelper = NetworkInfoHelper()
    val sessionIdProvider = SessionIdProvider()
}

class MetrixSdk {
    private val tracker = EventTracker()
    private val configuration = UserConfiguration()

    fun eventTracker(): EventTracker = tracker

    fun userConfiguration(): UserConfiguration = configuration
}

/** Finds the running SDK instance; the stand-in's one instance is always running. */
object EventUnsubscribeTask {
    val sdk = MetrixSdk()

    fun findSdk(action: String): MetrixSdk? = sdk
}

internal class AddUserAttributesTask(private val userAttrs: Map<String, String>) : () -> Unit {
    override fun invoke() {
        EventUnsubscribeTask.findSdk("Unable to add user attributes")?.userConfiguration()?.userAttributes?.putAll(userAttrs)
    }
}

internal class NewEventTask(private val slug: String, private val attributes: Map<String, String>?) : () -> Unit {
    override fun invoke() {
        EventUnsubscribeTask.findSdk("Unable to send new event")?.eventTracker()?.postOffice
            ?.trackCustomEvent(slug, attributes ?: emptyMap())
    }
}

internal class SetAppSecretTask(private val signature: String) : () -> Unit {
    override fun invoke() {
        EventUnsubscribeTask.findSdk("Unable to set app secret")?.userConfiguration()?.appSecret = signature
    }
}

internal class SetAppSecretIdsTask(
    private val secretId: Int,
    private val info1: Long,
    private val info2: Long,
    private val info3: Long,
    private val info4: Long
) : () -> Unit {
    override fun invoke() {
        EventUnsubscribeTask.findSdk("Unable to set app secret")?.userConfiguration()?.appSecret =
            "$secretId-$info1-$info2-$info3-$info4"
    }
}

internal class SetDefaultTrackerTask(private val trackerToken: String) : () -> Unit {
    override fun invoke() {
        EventUnsubscribeTask.findSdk("Unable to set default tracker")?.userConfiguration()?.defaultTracker = trackerToken
    }
}

internal class SetAttributionListenerTask(private val listener: AttributionChangedListener?) : () -> Unit {
    override fun invoke() {
        EventUnsubscribeTask.findSdk("Unable to set attribution listener")?.userConfiguration()?.attributionListener = listener
    }
}

internal class SetDeeplinkListenerTask(private val listener: DeeplinkResponseListener?) : () -> Unit {
    override fun invoke() {
        EventUnsubscribeTask.findSdk("Unable to set deeplink listener")?.userConfiguration()?.deeplinkListener = listener
    }
}

internal class SetPushTokenTask(private val token: String?) : () -> Unit {
    override fun invoke() {
        EventUnsubscribeTask.findSdk("Unable to set push token")?.userConfiguration()?.pushToken = token
    }
}

internal class SetSessionIdListenerTask(private val listener: SessionIdListener) : () -> Unit {
    override fun invoke() {
        val sdk = EventUnsubscribeTask.findSdk("Unable to set session id listener") ?: return
        sdk.userConfiguration().sessionIdListener = listener
        listener.onSessionIdChanged(sdk.eventTracker().sessionIdProvider.sessionId)
    }
}

internal class SetSessionNumberListenerTask(private val listener: SessionNumberListener) : () -> Unit {
    override fun invoke() {
        val sdk = EventUnsubscribeTask.findSdk("Unable to set session number listener") ?: return
        sdk.userConfiguration().sessionNumberListener = listener
        listener.onSessionNumberChanged(sdk.eventTracker().sessionIdProvider.getSessionNumber())
    }
}

internal class SetUserIdListenerTask(private val listener: UserIdListener?) : () -> Unit {
    override fun invoke() {
        EventUnsubscribeTask.findSdk("Unable to set user id listener")?.userConfiguration()?.userIdListener = listener
    }
}
