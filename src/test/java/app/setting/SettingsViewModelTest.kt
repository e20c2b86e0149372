package app.setting

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.init.OptionalUpdateCacheImpl
import app.init.OptionalUpdateRepositoryImpl
import app.locale.GetLocaleUseCase
import app.locale.SetLocaleUseCase
import app.passenger.data.LocaleManager
import app.remote.AppConfigService
import com.google.gson.Gson
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.PrefDelegate
import resource.Success
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import java.lang.reflect.Proxy
import java.util.Locale

/** The settings job: the language chosen is kept and the app restarted into it; an update on offer is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {

    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    // Settings reads no app config in these steps: the map config load fails and is skipped, as the view model allows.
    private val noConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigService::class.java)) { _, m, _ ->
        throw IllegalStateException("not asked: ${m.name}")
    } as AppConfigService

    @Test
    fun aChosenLanguageIsKeptAndRestartsTheAppAndAnOfferedUpdateShows() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        val defaultLocale = Locale.getDefault()
        try {
            // As settingModule and splashModule join them.
            val locales = LocaleManager(app)
            val updates = OptionalUpdateRepositoryImpl(OptionalUpdateCacheImpl(Gson()))
            val viewModel = SettingsViewModel(SetLocaleUseCase(locales), GetLocaleUseCase(locales), noConfig, updates, dispatchers)
            var restarts = 0
            viewModel.restartLiveData.observeForever { restarts++ }
            viewModel.stateLiveData()

            viewModel.changeLocale("en")
            assertEquals(1, restarts)
            assertEquals("en", LocaleManager.getCurrentLocale())
            viewModel.updateLocale()
            assertEquals(Success("en"), viewModel.currentState.locale)

            val update = OptionalUpdateInfo("A new version", "https://example.invalid/app", "9.1.0", 2, emptyList())
            updates.setOptionalUpdate(update)
            assertEquals(Success(update), viewModel.currentState.optionalUpdate)
        } finally {
            Locale.setDefault(defaultLocale)
        }
    }
}
