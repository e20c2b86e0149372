package app.di2

import app.pricing2.GallaRoOptionsPricePreviewUseCase
import app.scope.Scope

object SingleDependencyStateFactoryDefinition :
    Function2<Scope, gp.a_2, GallaRoOptionsPricePreviewUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: gp.a_2
    ): GallaRoOptionsPricePreviewUseCase {
        // Resolves its one dependency by type and ignores the parameters passed to the definition.
        return GallaRoOptionsPricePreviewUseCase(scope.get())
    }

}
