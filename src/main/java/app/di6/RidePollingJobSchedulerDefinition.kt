/*
 * Supplies the Koin definition that answers RidePollingJobScheduler with a RidePollingScheduler
 * built from the Android Context.
 */
package app.di6

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ride.service2.RidePollingScheduler
import scheduler.RidePollingJobScheduler

object RidePollingJobSchedulerDefinition : (Scope, ParametersHolder) -> RidePollingJobScheduler {

    /**
     * Callers see only the RidePollingJobScheduler interface. The Context must be bound in the
     * scope, or creation fails.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): RidePollingJobScheduler =
            RidePollingScheduler(
                    context = scope.get<Context>()
            )
}
