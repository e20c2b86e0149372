/*
 * Koin definition that builds a GallaRoOptionsPricePreviewUseCase from a single dependency, which
 * the scope resolves by the constructor's parameter type; parameters passed at the call are
 * ignored.
 */
package app.di2

import app.pricing2.GallaRoOptionsPricePreviewUseCase
import org.koin.core.scope.Scope

object GallaRoOptionsPricePreviewUseCaseDefinition :
    Function2<Scope, org.koin.core.parameter.ParametersHolder, GallaRoOptionsPricePreviewUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): GallaRoOptionsPricePreviewUseCase {
        return GallaRoOptionsPricePreviewUseCase(scope.get())
    }

}
