/*
 * Koin definition that constructs a new RideQuestionDataStore on each invocation, taking nothing
 * from the scope or the parameters.
 */
package app.di2

import org.koin.core.scope.Scope
import ride.question.RideQuestionDataStore

object RideQuestionDataStoreDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideQuestionDataStore> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideQuestionDataStore {
        return RideQuestionDataStore()
    }

}
