package taxi.tap30.passenger.ui.controller

import parameters.parametersOf
import mylocation.MyLocationComponentViewModel

internal class ParametersProvider(
    private val myLocationComponentViewModel: Lazy<MyLocationComponentViewModel>,
    private val screen: GallaRoScreen
) : () -> gp.a_2 {
    /**
     * Reading value here forces the lazy MyLocationComponentViewModel only when parameters are
     * requested.
     */
    override fun invoke(): gp.a_2 =
        parametersOf(
            myLocationComponentViewModel.value,
            LocationChangeHandler(screen),
            FalseProvider()
        )
}
