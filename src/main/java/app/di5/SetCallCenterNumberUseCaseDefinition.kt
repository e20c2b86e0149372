/*
 * Creates SetCallCenterNumberUseCase, whose only constructor argument is looked up in the scope.
 * Resolution fails if that type has no binding there.
 */
package app.di5

import app.callcenter.SetCallCenterNumberUseCase
import org.koin.core.scope.Scope

object SetCallCenterNumberUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, SetCallCenterNumberUseCase> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): SetCallCenterNumberUseCase {
        return SetCallCenterNumberUseCase(
            scope.get()
        )
    }
}
