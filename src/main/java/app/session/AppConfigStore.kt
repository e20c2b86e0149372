/*
 * Keeps the latest app config in memory. Setting the config replaces the value, reads return it
 * synchronously, and the flow lets collectors observe changes.
 */
package app.session

import appconfig.AppConfigDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.AppConfig

class AppConfigStore : AppConfigDataStore {

    private val appConfigState = MutableStateFlow<AppConfig?>(null)

    override fun appConfigFlow(): Flow<AppConfig> {
        // The initial null is skipped, so collectors wait for the first set. StateFlow also
        // ignores a set that equals the current value.
        return appConfigState.filterNotNull()
    }

    // Null until the first config has been set.
    override fun getCurrentAppConfig(): AppConfig? {
        return appConfigState.value
    }

    override fun setAppConfig(
        appConfig: AppConfig
    ) {
        appConfigState.value = appConfig
    }
}
