/*
 * Starts and stops the location sending service. Start launches nothing when the service already
 * runs, when no cached config or safety config exists, or when safety is disabled. Otherwise it
 * passes the configured sending frequency as the "frequency" extra.
 */
package app.ride.safety

import android.content.Context
import android.content.Intent
import app.remote.AppConfigService
import app.security.checks.LocationServiceStarter
import app.util.isServiceRunning
import taxi.tap30.passenger.feature.ride.safetyv2.SendUserLocationService

internal class SendLocationServiceStarter(
    private val appRepository : AppConfigService,
    private val context: Context
) : LocationServiceStarter {
    /**
     * Start and stop share this intent, so both target the same service.
     */
    val intent: Intent = Intent(context, SendUserLocationService::class.java)
    override fun start() {
        if (
            !context.isServiceRunning(SendUserLocationService::class.java)
        ) {
            appRepository.getCachedAppConfig()?.let {config ->
                config.safetyConfig?.let {
                    if (it.enable.not()) return
                    intent.putExtra("frequency", it.locationSendingFrequency)
                    context.startService(intent)
                }

            }

        }
    }

    override fun stop() {
        context.stopService(intent)
    }
}
