package app.di5

import app.pricing2.CancelTip
import org.koin.core.scope.Scope

/**
 * CancelTip takes three arguments, all resolved from the scope by type.
 */
object CancelTipDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, CancelTip> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): CancelTip {
        return CancelTip(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
