/*
 * Binds SollaNorRepository to SollaNorRepositoryImpl, filling its two constructor arguments from
 * the scope, so callers resolving the interface receive this implementation.
 */
package app.di6

import app.passenger.data.SollaNorRepositoryImpl
import app.remote.SollaNorRepository
import org.koin.core.scope.Scope

val SollaNorRepositoryDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, SollaNorRepository> =
    { scope, _ ->
        SollaNorRepositoryImpl(
            scope.get(),
            scope.get()
        )
    }
