package app.di6

import app.passenger.data.TorvaVexServicesConfigStore
import app.ride.store.TorvaVexConfigDataStore
import app.scope.Scope
import parameters.ParametersHolder

/**
 * Builds a fresh config store with no dependencies; parameters are ignored.
 */
val NoArgServiceDefinition: (Scope, ParametersHolder) -> TorvaVexConfigDataStore = { p0, p1 ->
    (TorvaVexServicesConfigStore())
}
