package app.di5

import location.GpsUserLocationStore
import locationstore.ConfigStore
import app.scope.Scope

/**
 * Callers asking for ConfigStore receive GpsUserLocationStore, built from five scope-resolved
 * dependencies.
 */
object LocationCacheDefinition : Function2<Scope, gp.a_2, ConfigStore> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): ConfigStore {
        return GpsUserLocationStore(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
