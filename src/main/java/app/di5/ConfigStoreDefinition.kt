/*
 * Resolves a ConfigStore by building a GPS-backed location store. The definition keeps no state of
 * its own.
 */
package app.di5

import location.GPSUserLocationDataStore
import location2.ConfigStore
import org.koin.core.scope.Scope

/**
 * Callers asking for ConfigStore receive GPSUserLocationDataStore, built from five scope-resolved
 * dependencies.
 */
object ConfigStoreDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ConfigStore> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): ConfigStore {
        // Each untyped scope.get() takes its type from the constructor parameter at that position,
        // so every one of those types must be bound in the scope.
        return GPSUserLocationDataStore(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
