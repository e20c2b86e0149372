package app.di2

import parameters.ParametersHolder
import app.scope.Scope
import ride.question.RideEmptyService
import ride.question.RideEmptyServiceImpl

/**
 * This is a single with no dependencies, so one RideServiceImpl is shared by everyone.
 */
object EmptySingleDefinition : Function2<Scope, ParametersHolder, RideEmptyService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideEmptyService {
        return RideEmptyServiceImpl()
    }
}
