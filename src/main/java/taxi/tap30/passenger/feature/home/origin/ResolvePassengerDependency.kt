/*
 * Resolves a PassengerDependency from the Koin default scope of the given ComponentCallbacks on
 * each call.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import passenger.PassengerDependency

/**
 * Unlike the other resolvers, this class exposes its constructor values as public properties.
 */
class ResolvePassengerDependency(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> PassengerDependency {

    override fun invoke(): PassengerDependency {
        return callbacks.getDefaultScope().get(qualifier, parameters)
    }
}
