/*
 * Koin parameter definition that resolves the lazy location view model on each call and supplies
 * it with new CameraMoveListener and GpsSettingsAction instances bound to the same screen.
 */
package taxi.tap30.passenger.feature.home.origin

import mylocation.MyLocationComponentViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class ParametersProvider(
    val locationViewModel: Lazy<MyLocationComponentViewModel>,
    val screen: SelectOriginScreen
) : ParametersDefinition {
    override operator fun invoke() =
        parametersOf(
            locationViewModel.value,
            CameraMoveListener(screen),
            GpsSettingsAction(screen)
        )
}
