package app.di5

import app.notification2.GetRideNotificationData
import app.scope.Scope

/**
 * GetRideNotificationData receives two scope-resolved dependencies, matched purely by parameter
 * type.
 */
object RideStateDefinition : Function2<Scope, gp.a_2, GetRideNotificationData> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): GetRideNotificationData {
        return GetRideNotificationData(
            scope.get(),
            scope.get()
        )
    }
}
