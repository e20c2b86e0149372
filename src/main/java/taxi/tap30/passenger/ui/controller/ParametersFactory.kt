/*
 * Builds the Koin parameters for a map-related definition: the ride view model, a location
 * callback tied to the controller, and a FalseProvider.
 */
package taxi.tap30.passenger.ui.controller

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.parameter.parametersOf

import taxi.tap30.passenger.feature.ride.RideViewModel

internal class ParametersFactory(
  private val viewModelDelegate: Lazy<RideViewModel>,
  private val controller: GallaRoController
) : Function0<DefinitionParameters> {
  override fun invoke(): DefinitionParameters {
    // Parameters are positional, so the order must match what the consuming definition reads.
    // Reading viewModelDelegate.value forces the lazy ride view model to be created.
    return parametersOf(
        viewModelDelegate.value,
        MapLocationCallback(controller),
        FalseProvider()
    )
  }
}
