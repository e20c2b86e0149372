package app.setting

import android.app.Application
import app.locale.GetLocaleUseCase
import app.locale.SetLocaleUseCase
import app.remote.AppConfigService
import app.remote.LocaleService
import app.remote.UpdateRepository
import dispatcher.CoroutineDispatcherProvider
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.Success
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.AppVersionInfo
import taxi.tap30.passenger.domain.entity.DownloaderStatus
import taxi.tap30.passenger.domain.entity.GmsVersionInfo
import taxi.tap30.passenger.domain.entity.InternetStatus
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

/** The settings job's language switch: the chosen locale is saved, then the app is told to restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {

    private class Locales(var saved: String?) : LocaleService {
        override fun changeLocale(locale: String) { saved = locale }
        override fun getLocale(): String? = saved
    }

    private val config = object : AppConfigService {
        override fun getMapConfigFlow(): Flow<MapConfig> = error("not asked")
        override fun updateMapConfig(mapConfig: MapConfig) = error("not asked")
        override fun appConfigData(): ReceiveChannel<AppConfig> = error("not asked")
        override fun getCachedAppConfig(): AppConfig? = null
        override fun setDownloaderStatus(status: DownloaderStatus): Completable = error("not asked")
        override fun getDownloaderStatus(): Single<DownloaderStatus> = error("not asked")
        override fun getGooglePlayServiceState(): Int = error("not asked")
        override suspend fun fetchAppConfig(version: String, torvaVexConfigs: Map<String, TorvaVexServiceConfig>): AppConfig = error("not asked")
        override fun observeInternetChanged(): Flow<InternetStatus> = error("not asked")
        override fun notifyInternetStatusUpdate() = error("not asked")
        override fun setMapStyleMocking(mapStyle: MapStyle) = error("not asked")
        override fun getMapStyle(): MapStyle = error("not asked")
        override fun getAppVersionInfo(): Single<AppVersionInfo> = error("not asked")
        override fun getGmsVersionInfo(): Single<GmsVersionInfo> = error("not asked")
        override fun setServerTimeDiff(timeDiff: Long) = error("not asked")
    }

    private val updates = object : UpdateRepository {
        override fun optionalUpdate(): StateFlow<OptionalUpdateInfo?> = MutableStateFlow(null)
        override fun setOptionalUpdate(optionalUpdateInfo: OptionalUpdateInfo?) = Unit
        override fun shouldShowOptionalUpdate(): Boolean = false
        override fun shownOptionalUpdate(optionalUpdateInfo: OptionalUpdateInfo) = Unit
    }

    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun choosingALanguageSavesItAndRestartsTheApp() {
        val locales = Locales("fa")
        val viewModel = SettingsViewModel(SetLocaleUseCase(locales), GetLocaleUseCase(locales), config, updates, dispatchers)
        var restarts = 0
        viewModel.getRestartLiveData().observeForever { restarts++ }

        viewModel.updateLocale()
        assertEquals(Success("fa"), viewModel.currentState.locale)

        viewModel.changeLocale("en")
        assertEquals("en", locales.saved)
        assertEquals(1, restarts)
        viewModel.updateLocale()
        assertEquals(Success("en"), viewModel.currentState.locale)
    }
}
