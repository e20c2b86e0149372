/*
 * Assembles GetRideNotificationData from two scope lookups, whose types come from its constructor
 * signature. The parameters holder is never read.
 */
package app.di5

import app.notification2.GetRideNotificationData
import org.koin.core.scope.Scope

object GetRideNotificationDataDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetRideNotificationData> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): GetRideNotificationData {
        return GetRideNotificationData(
            scope.get(),
            scope.get()
        )
    }
}
