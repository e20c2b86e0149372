/*
 * Builds GetTip from two dependencies looked up in the scope by inferred type and ignores the
 * passed parameters.
 */
package app.di5

import app.pricing2.GetTip
import org.koin.core.scope.Scope

object GetTipDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetTip> {
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): GetTip {
        return GetTip(
            scope.get(),
            scope.get()
        )
    }
}
