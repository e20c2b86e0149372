/*
 * Constructs ValdeTroMicroService from four dependencies resolved from the scope.
 */
package app.di5

import org.koin.core.scope.Scope
import valdeTro.ValdeTroMicroService

object ValdeTroMicroServiceDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ValdeTroMicroService> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): ValdeTroMicroService {
        // Types are inferred by position, so adding or removing a constructor parameter needs a
        // matching change to this call.
        return ValdeTroMicroService(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
