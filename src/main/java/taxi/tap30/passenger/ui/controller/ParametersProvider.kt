/*
 * Builds Koin parameters from three values: the lazily created MyLocationComponentViewModel, a
 * location-change handler bound to the screen, and a constant-false flag supplier.
 */
package taxi.tap30.passenger.ui.controller

import parameters.parametersOf
import mylocation.MyLocationComponentViewModel

internal class ParametersProvider(
    private val myLocationComponentViewModel: Lazy<MyLocationComponentViewModel>,
    private val screen: GallaRoScreen
) : () -> org.koin.core.parameter.ParametersHolder {
    /**
     * Reading value forces the lazy ViewModel here, so it is created only when Koin requests
     * parameters.
     */
    override fun invoke(): org.koin.core.parameter.ParametersHolder =
        parametersOf(
            myLocationComponentViewModel.value,
            LocationChangeHandler(screen),
            FalseProvider()
        )
}
