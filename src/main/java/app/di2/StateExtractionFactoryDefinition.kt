package app.di2

import app.pricing2.GallaRoOptionsPricePreviewRetryUseCase
import app.scope.Scope
import state.store.BackgroundStatusDataStore

object StateExtractionFactoryDefinition :
    Function2<Scope, gp.a_2, GallaRoOptionsPricePreviewRetryUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: gp.a_2
    ): GallaRoOptionsPricePreviewRetryUseCase {
        // Reads the store's state once at creation, so the use case holds that snapshot rather
        // than later state changes.
        return GallaRoOptionsPricePreviewRetryUseCase(scope.get<BackgroundStatusDataStore>().getState())
    }

}
