/*
 * Keeps the server-provided SDK configuration, and the time it was last fetched, in MetrixStorage,
 * and decides when to fetch it again. checkConfigStatus is the entry point: it either starts
 * requestConfig or signals InitStates right away. Every path that finishes, whether skip, success
 * or failure, ends in configUpdated.
 */
package app.metrix

import app.ads.identifier.MetrixTime
import app.ads.identifier.callBy
import app.ads.identifier.days
import app.ads.identifier.minutes
import app.ads.identifier.now
import app.ads.identifier.seconds
import ir.dorravo.internal.ServerConfigModel
import java.util.concurrent.TimeUnit
import network.NetworkCourier

class SdkConfigManager internal constructor(
    internal val metrixGlobalLifecycle: InitStates,
    val networkCourier: NetworkCourier,
    metrixStorage: MetrixStorage
) {
    /**
     * The defaults apply until a value has been stored. A last update time of zero makes the first
     * check compare the whole time since the epoch with the update interval.
     */
    var config: ServerConfigModel by metrixStorage.storedObject(
        "sdk_config",
        ServerConfigModel(),
        ServerConfigModel::class.java
    )
        private set

    var configLastUpdateTime: MetrixTime by metrixStorage.storedObject(
        "config_last_update_time",
        MetrixTime(0, TimeUnit.MILLISECONDS),
        MetrixTime::class.java
    )
        private set

    /**
     * Stops checkConfigStatus from starting a second request while one is pending. It is reset
     * to false once the request succeeds or fails.
     */
    private var requestInProgress = false

    companion object {
        val configMaxAge = days(3)

        val configMinInterval = minutes(30)

        val retryDelay = seconds(3)

        const val DEFAULT_MAX_PENDING_SESSION_START_EVENTS = 200

        const val DEFAULT_MAX_PENDING_SESSION_STOP_EVENTS = 200

        const val DEFAULT_MAX_PENDING_CUSTOM_EVENTS = 500

        const val DEFAULT_MAX_PENDING_METRIX_MESSAGE_EVENTS = 200

        const val DEFAULT_MAX_PENDING_REVENUES = 500

        const val DEFAULT_EVENTS_POST_TRIGGER_COUNT = 100

        const val DEFAULT_MAX_EVENT_ATTRIBUTES_COUNT = 50

        const val DEFAULT_MAX_EVENT_ATTRIBUTES_LENGTH = 512

        const val DEFAULT_SENTRY_DSN = "SENTRY_DSN_PLACEHOLDER"

        const val DEFAULT_SDK_ENABLED = true

        const val MAX_PENDING_EVENTS_PREFIX = "maxPendingEventsForType"
    }

    private fun requestConfig() {
        MetrixLogger.debug("Config", "Requesting for SDK Config", "Last update time" to configLastUpdateTime)
        requestInProgress = true
        // Both component ids come from a name lookup and are null when no component is registered
        // under that name. On failure the stored time is left unchanged, so the next check
        // requests again.
        callBy(
            networkCourier.configRequests.configRequest(
                "1.3.0",
                ComponentRegistry.componentIdsByName["Metrix"],
                ComponentRegistry.componentIdsByName["Deeplink"]
            ),
            {
                MetrixLogger.debug("Config", "New SDK config retrieved", "Config" to it.config)
                requestInProgress = false
                updateConfig(it.config)
            },
            {
                MetrixLogger.error("Config", "Failed to retrieve SDK config", it)
                requestInProgress = false
                metrixGlobalLifecycle.configUpdated()
            }
        )
    }

    /**
     * checks if new config is needed, if so, requests one.
     * otherwise, mark initialization phase as config was fetched.
     */
    fun checkConfigStatus() {
        if (requestInProgress) {
            return
        }

        // For example, with a 30 minute interval, a fetch 45 minutes ago gives 45 > 30 and starts
        // a request, while a fetch 20 minutes ago only marks the config as updated. A call made
        // while a request is pending returns without signalling.
        val shouldRequestNewConfig = now()
            .minus(configLastUpdateTime)
            .let { timeFromLastRequest ->
                timeFromLastRequest > config.configUpdateInterval
            }

        if (shouldRequestNewConfig) {
            requestConfig()
        } else {
            metrixGlobalLifecycle.configUpdated()
        }
    }

    /**
     * The config and its timestamp are stored before configUpdated is signalled, so anything
     * reacting to the signal reads the new values.
     */
    private fun updateConfig(newConfig: ServerConfigModel) {
        config = newConfig
        configLastUpdateTime = now()
        metrixGlobalLifecycle.configUpdated()
    }
}
