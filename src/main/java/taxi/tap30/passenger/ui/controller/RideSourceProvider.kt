/*
 * Deferred lookup that fetches RideSource from the Koin scope each time it is invoked, passing the
 * stored qualifier and parameters; the scope's definition decides whether calls share an instance.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.ride.observers.RideSource

class RideSourceProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<RideSource>(0), () -> RideSource {
    override fun invoke(): RideSource = scope.get(RideSource::class, qualifier, parameters)
}
