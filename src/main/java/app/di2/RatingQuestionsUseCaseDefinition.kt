/*
 * Koin definition that builds a RatingQuestionsUseCase around the RideService resolved from the
 * scope by class, without a qualifier or injection parameters; passed parameters are ignored.
 */
package app.di2

import app.pricing2.RatingQuestionsUseCase
import app.remote.RideService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RatingQuestionsUseCaseDefinition : Function2<Scope, ParametersHolder, RatingQuestionsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RatingQuestionsUseCase {
        return RatingQuestionsUseCase(scope.get(RideService::class, null, null))
    }
}
