/*
 * Registers a Koin module that builds CyroRioViewModel, resolving both constructor arguments by
 * type.
 */
package app.cyrorio

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun createCyroRioModule(): Module = module {
    viewModel { CyroRioViewModel(get(), get()) }
}
