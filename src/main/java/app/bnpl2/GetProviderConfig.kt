/*
 * Turns the app config stream into a stream of BNPL provider info by emitting each config's
 * bnplConfig providerInfo. The result is null when the config has no BNPL section.
 */
package app.bnpl2

import appconfig.AppConfigDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.ProviderInfo

class GetProviderConfig(private val appConfigDataStore: AppConfigDataStore) {
    operator fun invoke(): Flow<ProviderInfo?> {
        val appConfigFlow = appConfigDataStore.appConfigFlow()
        // The flow is cold: each collector starts its own collection of the config flow.
        return object : Flow<ProviderInfo?> {
            override suspend fun collect(collector: FlowCollector<ProviderInfo?>) =
                appConfigFlow.collect(object : FlowCollector<AppConfig> {
                    override suspend fun emit(value: AppConfig) {
                        collector.emit(value.bnplConfig?.providerInfo)
                    }
                })
        }
    }
}
