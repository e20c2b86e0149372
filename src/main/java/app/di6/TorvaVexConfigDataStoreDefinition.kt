/*
 * Supplies the TorvaVex config data store as a new services config store that resolves nothing
 * from the scope.
 */
package app.di6

import app.passenger.data.TorvaVexServicesConfigStore
import app.torvavex.TorvaVexConfigDataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val TorvaVexConfigDataStoreDefinition: (Scope, ParametersHolder) -> TorvaVexConfigDataStore = { scope, _ ->
    (TorvaVexServicesConfigStore())
}
