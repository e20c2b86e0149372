/*
 * Exposes the directDebit section of the app config as a flow. Each AppConfig that the data store
 * emits is mapped to its directDebit value, which may be null. The wrapper flow only subscribes to
 * the config flow when it is collected, once per collector.
 */
package app.directdebit3

import appconfig.AppConfigDataStore
import app.datamodel.DirectDebitConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppConfig

class GetDirectDebitConfigUseCase(
    private val appConfigDataStore: AppConfigDataStore
) {
    fun execute(): Flow<DirectDebitConfig?> {
        return DirectDebitConfigFlow(appConfigDataStore.appConfigFlow())
    }

    private class DirectDebitConfigFlow(private val flow: Flow<AppConfig>) :
        Flow<DirectDebitConfig?> {
        override suspend fun collect(collector: FlowCollector<DirectDebitConfig?>) {
            flow.collect(DirectDebitConfigCollector(collector))
        }

        private class DirectDebitConfigCollector(
            private val downstream: FlowCollector<DirectDebitConfig?>
        ) : FlowCollector<AppConfig> {
            override suspend fun emit(value: AppConfig) {
                // Every config is passed on, even when its directDebit section is unchanged, so
                // collectors may see equal values again.
                downstream.emit(value.directDebit)
            }

        }
    }
}
