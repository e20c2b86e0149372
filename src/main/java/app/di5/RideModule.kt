/*
 * Registers the profile definitions into a Koin module: one viewModel, one single for the
 * repository, and factories that build a new instance on each request, with dependencies resolved
 * only at request time.
 */
package app.di5

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object RideModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = ProfileScreenViewModelFactory)
        module.factory(definition = UpdateProfilePictureFactory)
        module.factory(definition = ProfileReaderFactory)
        module.factory(definition = UpdateProfileFactory)
        module.single(definition = ProfileRepositorySingleFactory)
        module.factory(definition = ProfileApiFactory)
        module.factory(definition = LogoutUseCaseFactory)
    }
}
