package app.di5

import app.callcenter.SetCallCenterNumberUseCase
import app.scope.Scope

/**
 * SetCallCenterNumberUseCase gets its single dependency from the scope by type.
 */
object ProfileFactoryDefinition : Function2<Scope, gp.a_2, SetCallCenterNumberUseCase> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): SetCallCenterNumberUseCase {
        return SetCallCenterNumberUseCase(
            scope.get()
        )
    }
}
