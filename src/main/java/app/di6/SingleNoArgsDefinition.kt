package app.di6

import appconfig.AppConfigDataStore
import app.session.AppConfigStore as AppConfigDataStoreImp
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

/**
 * Builds a new AppConfigDataStoreImp on each call; the scope and parameters are ignored.
 */
object SingleNoArgsDefinition : Function2<Scope, a_2, AppConfigDataStore> {
    override operator fun invoke(scope: Scope, parameters: a_2): AppConfigDataStore = AppConfigDataStoreImp()
}
