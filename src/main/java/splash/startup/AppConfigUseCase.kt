/*
 * Fetches the app config at startup when the appConfigCache flag is off. It then passes the
 * analytics settings to the Matomo, WebEngage and AppMetrica agents, sets the chat config, and
 * returns the fetched config.
 */
package splash.startup

import analytics4.MatomoTracker
import app.features.FeatureFlags
import app.features.isFeatureEnabled
import app.message.ChatMessagingConfig
import app.remote.AppConfigService
import app.webengage.WebEngageManager
import metrica.AppMetricaAgent
import chat.usecase.UpdateChatConfigUseCase
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.domain.entity.AppConfig

class AppConfigUseCase(
    private val appRepository: AppConfigService,
    private val updateChatMessagingConfig: UpdateChatConfigUseCase,
    private val matomoAgent: MatomoTracker,
    private val webEngageAgent: WebEngageManager,
    private val appMetricaAgent: AppMetricaAgent,
) {
    /**
     * Passes the IMEI hash and the preview service map straight to the fetch, and suspends until
     * the fetch completes.
     */
    suspend fun execute(imeiHash: String, previewService: Map<String, TorvaVexServiceConfig>): AppConfig {
        if (!isFeatureEnabled(FeatureFlags.appConfigCache)) {
            val configResult = appRepository.fetchAppConfig(
                imeiHash,
                previewService
            )

            // The agents are set up only after the fetch returns, so a fetch that throws leaves
            // all of them unchanged.
            matomoAgent.setMatomoConfig(
                configResult.analytics.matomo.enable,
                configResult.analytics.matomo.serverUrl
            )
            webEngageAgent.setWebEngageConfig(
                configResult.analytics.webEngage.enable,
                configResult.analytics.webEngage.licenseKey ?: "YOUR_WEBENGAGE_LICENSE_KEY"
            )
            appMetricaAgent.setAppMetricaConfig(configResult.analytics.appMetrica.enable)
            // The chat config is fixed as enabled with a 512-character limit and does not come
            // from the fetched config.
            updateChatMessagingConfig.execute(
                config = ChatMessagingConfig(
                    enabled = true,
                    maxMessageLength = 512
                )
            )

            return configResult
        }

        TODO()
    }
}
