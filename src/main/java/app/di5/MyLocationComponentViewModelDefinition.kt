/*
 * Koin definition for MyLocationComponentViewModel, built from three scope lookups: the location
 * ConfigStore, the app config store and the dispatcher provider.
 */
package app.di5

import appconfig.AppConfigDataStore
import location2.ConfigStore
import dispatcher.CoroutineDispatcherProvider
import mylocation.MyLocationComponentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyLocationComponentViewModelDefinition : Function2<Scope, ParametersHolder, MyLocationComponentViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MyLocationComponentViewModel {
        // A missing Koin definition for any of these types makes resolution throw.
        return MyLocationComponentViewModel(
            scope.get<ConfigStore>(),
            scope.get<AppConfigDataStore>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
    }
}
