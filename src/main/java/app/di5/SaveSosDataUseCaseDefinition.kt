/*
 * Supplies SaveSosDataUseCase with its one collaborator fetched from the scope. The invocation
 * reads nothing from the supplied parameters.
 */
package app.di5

import app.sos.SaveSosDataUseCase
import org.koin.core.scope.Scope

object SaveSosDataUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, SaveSosDataUseCase> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): SaveSosDataUseCase {
        return SaveSosDataUseCase(
            scope.get()
        )
    }
}
