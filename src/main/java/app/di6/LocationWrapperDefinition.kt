package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.res.SmartLocationRepositoryImp
import location.suggestion.SuggestionService

/**
 * Binds SuggestionService to SmartLocationRepositoryImp, resolving its one argument from the
 * scope.
 */
object LocationWrapperDefinition : Function2<Scope, a_2, SuggestionService> {
    override operator fun invoke(scope: Scope, parameters: a_2): SuggestionService = SmartLocationRepositoryImp(scope.get())
}
