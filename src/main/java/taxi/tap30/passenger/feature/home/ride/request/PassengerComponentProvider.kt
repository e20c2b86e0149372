package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import component.PassengerComponent
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PassengerComponentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PassengerComponent {
    /**
     * Resolves the component from the default scope each time it is invoked.
     */
    override fun invoke() =
        callbacks.getDefaultScope().get<PassengerComponent>(PassengerComponent::class, qualifier, parameters)
}
