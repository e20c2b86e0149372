/*
 * Observes ride-request status and sends each Resource state to its handler: nothing on init, a
 * SubmitButtonReset while loading, and separate success and failure handlers.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.Observer
import resource.Resource
import resource.fold
import torvavex.request.RideRequestViewModel
import taxi.tap30.passenger.domain.entity.Ride

class TorvaVexRequestObserver(
    private val screen: TorvaVexScreen,
    private val requestRide: Lazy<RideRequestViewModel>
) : Observer<Resource<Ride>> {
    override fun onChanged(data: Resource<Ride>) {
        // Passes itself to both outcome handlers so that each can remove this observer from
        // rideRequestStatus.
        data.fold(
            doOnInit = EmptyAction,
            doOnLoading = SubmitButtonReset(screen),
            doOnSuccess = RideRequestObserver(this, screen, requestRide),
            doOnFail = RideRequestErrorHandler(screen, this, requestRide)
        )
    }
}
