/*
 * Registers the NoInternetViewModel definition into a Koin module as a viewModel.
 */
package app.di5

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object RootModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = NoInternetViewModelSingleFactory)
    }
}
