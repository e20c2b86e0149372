/*
 * Supplies the Koin definition that answers UserRepository with a UserRepositoryImp built from the
 * API, Context and cryptographer.
 */
package app.di6

import android.content.Context
import app.passenger.UserRepository
import app.passenger.UserRepositoryImp
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import storage.ObjectDataStore
import taxi.tap30.api.UserApi

object UserRepositoryDefinition : (Scope, ParametersHolder) -> UserRepository {

    /**
     * All three arguments are typed by their constructor parameters, so each parameter type needs
     * a binding in the scope.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): UserRepository =
            UserRepositoryImp(
                    api = scope.get(),
                    context = scope.get(),
                    cryptographer = scope.get()
            )
}
