/*
 * Sets up the persistence stack. A PrefStore and a Gson-backed Serializer are registered as
 * singletons, and ObjectDataStore is composed from those two, so stored objects pass through the
 * same preference store and Gson instance the rest of the graph uses. All three are created lazily
 * on first request.
 */
package app.di5

import app.storage.GsonSerializer
import storage.ObjectDataStore
import app.storage.PrefObjectDataStore
import storage.Serializer
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.EventUnsubscribeTask
import preferences.PrefStore

object ApplicationModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<PrefStore>(null, false, ApplicationModuleDefinition.CoreSingletonFactory)
        module.single<Serializer>(null, false, ApplicationModuleDefinition.ConfigSingletonFactory)
        module.single<ObjectDataStore>(null, false, ApplicationModuleDefinition.ServiceSingletonFactory)
    }

    object CoreSingletonFactory : Function2<Scope, ParametersHolder, PrefStore> {
        /**
         * Requires Koin to have been started with an Android context, because androidContext()
         * fails otherwise. The first constructor argument is passed as null.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): PrefStore = EventUnsubscribeTask(
            null,
            scope.get<Gson>(Gson::class, null, null),
            scope.androidContext()
        )
    }

    object ConfigSingletonFactory : Function2<Scope, ParametersHolder, Serializer> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Serializer = GsonSerializer(
            scope.get<Gson>(Gson::class, null, null)
        )
    }

    object ServiceSingletonFactory : Function2<Scope, ParametersHolder, ObjectDataStore> {
        /**
         * Resolves the PrefStore and Serializer singles above, so building this store also builds
         * them if that has not happened yet.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): ObjectDataStore = PrefObjectDataStore(
            scope.get<PrefStore>(PrefStore::class, null, null),
            scope.get<Serializer>(Serializer::class, null, null)
        )
    }
}
