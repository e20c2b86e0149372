/*
 * Builds a new parameter holder on each call, holding the StickToRoad listener that the screen
 * resolves from the lazy value.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.parameter.ParametersHolder as a_2
import parameters.parametersOf
import app.nearby.core.StickToRoadListener

class ParametersProvider(
    private val listener: Lazy<StickToRoadListener>
) : () -> a_2 {

    override fun invoke() = parametersOf(
        RideRequestScreen.resolveStickToRoadListener(listener)
    )

}
