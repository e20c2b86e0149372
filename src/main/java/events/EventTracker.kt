/*
 * Builds tracking events from public SDK calls and hands each one to the post office for delivery.
 * Every event gets a fresh id from IdGenerator and the network type read at the moment it is
 * built. Attribute maps are checked against limits from the server config first, and oversize ones
 * are dropped with a warning. Session stop events are sent with IMMEDIATE priority and all others
 * here with WHENEVER. User attributes are not sent but stored in the user configuration.
 */
package events

import android.util.Log
import app.ads.identifier.Clock
import app.ads.identifier.IdGenerator
import app.ads.identifier.MetrixTime
import app.metrix.MetrixLogger
import app.metrix.SdkConfigManager
import app.metrix.di.LastSessionHolder
import app.metrix.di.SessionIdProvider
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.session.SessionActivity
import metrix.internal.UserConfiguration
import network.NetworkInfoHelper

internal class EventTracker(
    private val postOffice: PostOffice,
    private val sessionIdProvider: SessionIdProvider,
    private val serverConfig: SdkConfigManager,
    private val userConfiguration: UserConfiguration,
    private val lastSessionHolder: LastSessionHolder,
    private val networkInfoHelper: NetworkInfoHelper
) {

    /**
     * A null attributes map is treated as empty: it passes validation and the event is sent with
     * an empty map.
     */
    fun trackCustomEvent(name: String, attributes: Map<String, String?>?) {
        if (areAttributesValid(attributes ?: mapOf())) {
            MetrixLogger.info(
                "Event",
                "New custom event received",
                "Slug" to name,
                "Attributes" to attributes
            )
            postOffice.send(
                CustomEvent(
                    eventId = IdGenerator.generateId(),
                    sessionId = sessionIdProvider.sessionId,
                    sessionNum = sessionIdProvider.sessionNumber2,
                    time = Clock.now(),
                    priority = Priority.WHENEVER,
                    slug = name,
                    attributes = attributes ?: mapOf(),
                    metrics = emptyMap(),
                    networkType = networkInfoHelper.getNetworkInfo().networkType
                )
            )
        } else {
            // A rejected event is reported twice, once through the SDK logger and once straight to
            // logcat.
            MetrixLogger.warn(
                "Event",
                "Event attributes exceed the limits. The event will be ignored",
                "EventName" to name
            )
            Log.w(
                "Metrix",
                "Event attributes exceed the Metrix limits. The event will be ignored. Event slug: $name"
            )
        }
    }

    /**
     * Valid attributes are merged into the stored user attributes, so existing keys are
     * overwritten and keys not in this map stay as they were. A null map adds nothing.
     */
    fun setUserAttributes(userAttributes: Map<String, String?>?) {
        if (areAttributesValid(userAttributes ?: mapOf())) {
            userConfiguration.userAttributes.putAll(userAttributes ?: mapOf())
        } else {
            MetrixLogger.warn(
                "Event",
                "User attributes exceed the limits. They will be ignored."
            )
            Log.w("Metrix", "User attributes exceed the Metrix limits. They will be ignored.")
        }
    }

    fun setPushToken(pushToken: String?) {
        // A null or empty token is silently ignored and no event is sent.
        if (!pushToken.isNullOrEmpty())
            postOffice.send(
                SystemEvent(
                    eventId = IdGenerator.generateId(),
                    time = Clock.now(),
                    priority = Priority.WHENEVER,
                    type = EventSubtype.FCM_TOKEN,
                    data = mapOf("token" to pushToken),
                    networkType = (networkInfoHelper.getNetworkInfo()).networkType
                )
            )
    }

    /**
     * The event takes the given stop time rather than the current clock. An empty session flow
     * gives an empty activity list and a total of zero.
     */
    fun trackSessionStop(sessionFlow: List<SessionActivity>, stopTime: MetrixTime) {
        val id = IdGenerator.generateId()
        val sesiionId = sessionIdProvider.sessionId
        val sessionNum = sessionIdProvider.sessionNumber2
        val activities = sessionFlow.map { it.a }
        val totalDuration = sessionFlow.map { it.d }.sum()
        val networkType = (networkInfoHelper.getNetworkInfo()).networkType
        postOffice.send(
            SessionStopEvent(
                eventId = id,
                sessionId = sesiionId,
                sessionNum = sessionNum,
                time = stopTime,
                priority = Priority.IMMEDIATE,
                activities = activities,
                totalDuration = totalDuration,
                networkType = networkType
            )
        )
    }

    /**
     * The count is checked first, then every key and value must fit the byte limit, measured as
     * UTF-8 bytes rather than characters. A null value counts as zero bytes. For example, with a
     * length limit of 4, the key "name" (4 bytes) passes and "names" (5 bytes) fails. An empty map
     * is valid.
     */
    fun areAttributesValid(attributes: Map<String, String?>): Boolean {
        if (attributes.size > serverConfig.config.maxEventAttributesCount) {
            return false
        }
        val result = attributes.map {
            it.key.toByteArray().size <= serverConfig.config.maxEventAttributesLength &&
                    it.value?.toByteArray()?.size ?: 0 <= serverConfig.config.maxEventAttributesLength
        }
        return result.all { it }
    }

    fun trackDeeplinkReAttribution(metrixToken: String) {
        // The parameter cannot be null, so this only skips an empty token.
        if (!metrixToken.isNullOrEmpty()) {
            MetrixLogger.info("Attribution", "Deeplink received. Calling for reAttribution")
            postOffice.send(
                SystemEvent(
                    eventId = IdGenerator.generateId(),
                    time = Clock.now(),
                    priority = Priority.WHENEVER,
                    type = EventSubtype.DEEPLINK_RE_ATTRIBUTION,
                    data = mapOf(
                        "metrix_token" to metrixToken,
                        "last_session" to lastSessionHolder.lastSessionEndTime.toMillis().toString()
                    ),
                    networkType = (networkInfoHelper.getNetworkInfo()).networkType
                )
            )
        }
    }


}
