/*
 * Returns a new Koin module on each call. All of its definitions are factories, so every lookup
 * builds a new use case, profile provider or view model from dependencies that Koin resolves.
 */
package app.di6

import app.feature.hints.PromotionHintsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.user2.LoadSavedUserUseCase
import app.user2.SavedProfileProvider
import app.user.ProfileProvider

fun userModule(): Module {
    return module {
        factory { LoadSavedUserUseCase(get(), get()) }
        // Registered only under ProfileProvider, not under SavedProfileProvider.
        factory<ProfileProvider> { SavedProfileProvider(userRepository = get()) }
        factory { PromotionHintsViewModel(hintsDataStore = get(), coroutineDispatcherProvider = get()) }
    }
}
