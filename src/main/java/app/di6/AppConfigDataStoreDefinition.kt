package app.di6

import appconfig.AppConfigDataStore
import app.session.AppConfigStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new AppConfigStore on each call; the scope and parameters are ignored.
 */
object AppConfigDataStoreDefinition : Function2<Scope, ParametersHolder, AppConfigDataStore> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AppConfigDataStore = AppConfigStore()
}
