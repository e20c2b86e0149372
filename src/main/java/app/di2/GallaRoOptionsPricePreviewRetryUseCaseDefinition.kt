/*
 * Koin definition that resolves the BackgroundStatusDataStore and passes only its state property
 * to GallaRoOptionsPricePreviewRetryUseCase. The use case therefore depends on that state, not on
 * the store.
 */
package app.di2

import app.pricing2.GallaRoOptionsPricePreviewRetryUseCase
import org.koin.core.scope.Scope
import state.store.BackgroundStatusDataStore

object GallaRoOptionsPricePreviewRetryUseCaseDefinition :
    Function2<Scope, org.koin.core.parameter.ParametersHolder, GallaRoOptionsPricePreviewRetryUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): GallaRoOptionsPricePreviewRetryUseCase {
        return GallaRoOptionsPricePreviewRetryUseCase(scope.get<BackgroundStatusDataStore>().state)
    }

}
