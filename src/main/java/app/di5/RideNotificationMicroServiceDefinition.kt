package app.di5

import org.koin.core.scope.Scope
import valdeTro.RideNotificationMicroService

/**
 * Builds the RideNotificationMicroService with six dependencies, each resolved from the scope by its constructor
 * parameter type.
 */
object RideNotificationMicroServiceDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideNotificationMicroService> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): RideNotificationMicroService {
        return RideNotificationMicroService(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
