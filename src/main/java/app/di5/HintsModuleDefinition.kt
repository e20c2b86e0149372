/*
 * Registers the hints network interface and the hint view model with Koin. HintViewModel is built
 * from HintsStore and the coroutine dispatcher provider, both resolved by type.
 */
package app.di5

import dispatcher.CoroutineDispatcherProvider
import app.datastore.HintsStore
import app.res.HintViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.HintApi

object HintsModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<HintApi>(null, false, HintsModuleDefinition.HintApiFactory)
        module.viewModel<HintViewModel>(
            null,
            HintsModuleDefinition.HintsViewModelFactory
        )
    }

    object HintsViewModelFactory : Function2<Scope, ParametersHolder, HintViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): HintViewModel = HintViewModel(
            scope.get<HintsStore>(HintsStore::class, null, null),
            scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        )
    }

    object HintApiFactory : Function2<Scope, ParametersHolder, HintApi> {
        /**
         * Retrofit.create returns an implementation of the HintApi interface backed by the
         * registered Retrofit instance. Because this is a single, that implementation is built
         * once and shared.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): HintApi = scope.get<Retrofit>(
            Retrofit::class,
            null,
            null
        ).create(HintApi::class.java)
    }
}
