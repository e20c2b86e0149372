/*
 * Koin definition that binds TimeAssistant to a new EpochClock, which needs nothing from the scope
 * or the parameters.
 */
package app.di2

import app.pricing2.EpochClock
import app.time.TimeAssistant
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimeAssistantDefinition : Function2<Scope, ParametersHolder, TimeAssistant> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimeAssistant {
        return EpochClock()
    }
}
