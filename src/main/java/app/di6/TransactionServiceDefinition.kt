package app.di6

import app.passenger.data.SollaNorRepositoryImpl
import app.remote.SollaNorRepository
import app.scope.Scope

/**
 * The widget repository interface is satisfied by an implementation with two scope dependencies.
 */
val TransactionServiceDefinition: Function2<Scope, gp.a_2, SollaNorRepository> =
    { scope, _ ->
        SollaNorRepositoryImpl(
            scope.get(),
            scope.get()
        )
    }
