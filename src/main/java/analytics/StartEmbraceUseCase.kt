/*
 * Starts the Embrace monitoring SDK once the app config enables it and an identified user is
 * known. initialize launches a coroutine that first checks the cached config and then calls
 * execute, which waits on the config flow for the first enabling config. Both paths go through
 * startEmbrace, whose started flag keeps the launcher from being called twice.
 */
package analytics

import android.app.Application
import appconfig.AppConfigDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import monitoring.EmbraceLauncher
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.AppConfig
import app.user.UserStatusStore

class StartEmbraceUseCase(
    private val appConfigDataStore: AppConfigDataStore,
    private val userDataStore: UserStatusStore
) {
    suspend fun execute(application: Application) {
        // Any failure in the flow or the start is printed, not rethrown to the caller.
        runCatching {
            appConfigDataStore
                .appConfigFlow()
                .filter { config ->
                    config.analytics.embrace?.enable == true
                }.firstOrNull()?.let { appConfig ->
                    println("Starting Embrace from app config")
                    updateWithConfig(appConfig, application)
                }
        }.onFailure {
            it.printStackTrace()
        }
    }


    private suspend fun startEmbrace(application: Application) {
        if (started) return
        // Suspends until the status stream yields an identified user; if the stream ends without
        // one, Embrace is not started.
        val userId = userDataStore.getUserAuthStatusStream().filterIsInstance<UserStatus.UserIdentified>().firstOrNull()?.userId?.toString() ?: return
        startEmbrace(application, userId)
    }

    // Embrace is started at most once per instance.
    private var started = false

    private fun startEmbrace(application: Application, userId: String) {
        if (started) return
        // Set before the logger call, so a second call returns early even if
        // EmbraceLauncher.onCreate throws.
        started = true
        EmbraceLauncher.onCreate(application, userId)
    }

    private suspend fun updateWithConfig(
        appConfig: AppConfig,
        application: Application
    ) {
        if (appConfig.analytics.embrace?.enable == true) {
            startEmbrace(application)
        }
    }

    fun initialize(coroutineScope: CoroutineScope, application: Application) {
        coroutineScope.launch {
            val currentConfig = appConfigDataStore.currentAppConfig
            // An enabled cached config starts Embrace at once; execute still runs afterwards, and
            // the started flag makes its attempt return early.
            if (currentConfig?.analytics?.embrace?.enable == true) {
                startEmbrace(application)
            }
            execute(application)
        }
    }
}
