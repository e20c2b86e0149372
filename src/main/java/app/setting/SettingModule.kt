/*
 * Declares the settings Koin module: locale use cases, a shared locale service built from the
 * Context, and a settings view model wired from these plus app config and update sources.
 */
package app.setting

import android.content.Context
import app.locale.GetLocaleUseCase
import app.locale.SetLocaleUseCase
import app.passenger.data.LocaleManager
import app.remote.AppConfigService
import app.remote.LocaleService
import app.remote.UpdateRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun settingModule(): Module = module {

    // Factory scope builds a fresh use case on every request instead of sharing one.
    factory { SetLocaleUseCase(get()) }

    factory { GetLocaleUseCase(get()) }

    // Single scope keeps one LocaleManager per container, bound under LocaleService, so lookups
    // ask for that type.
    single<LocaleService> {
        LocaleManager(get<Context>())
    }

    viewModel {
        SettingsViewModel(
            changeLocale = get<SetLocaleUseCase>(),
            getCurrentLocale = get<GetLocaleUseCase>(),
            appRepository = get<AppConfigService>(),
            updateRepository = get<UpdateRepository>(),
            coroutineDispatcherProvider = get())
    }
}
