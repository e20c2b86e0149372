/*
 * Reducer that copies a ride state with the driver marker URL from the injected config, wrapped as
 * Success, and leaves every other field unchanged.
 */
package taxi.tap30.passenger.feature.ride

import resource.Resource.Success
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig

/**
 * A reducer that applies map car (marker) icon.
 */
class ApplyMapCarIcon(private val config: TorvaVexServiceConfig) :
    (RideViewModel.RideViewModelStateModel) -> RideViewModel.RideViewModelStateModel {

    override fun invoke(state: RideViewModel.RideViewModelStateModel) =
        state.copy(driverMarkerUrl = Success(config.mapCarIconUrl))
}
