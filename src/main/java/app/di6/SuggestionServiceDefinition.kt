/*
 * Returns a SmartLocationRepositoryImp as the SuggestionService, with its single constructor
 * dependency resolved by type from the Koin scope at call time.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.res.SmartLocationRepositoryImp
import location.suggestion.SuggestionService

object SuggestionServiceDefinition : Function2<Scope, ParametersHolder, SuggestionService> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SuggestionService = SmartLocationRepositoryImp(scope.get())
}
