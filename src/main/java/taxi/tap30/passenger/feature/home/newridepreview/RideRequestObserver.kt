package taxi.tap30.passenger.feature.home.newridepreview

import app.passenger.TorvaVexButtonState
import torvavex.request.RideRequestViewModel
import taxi.tap30.passenger.domain.entity.Ride

class RideRequestObserver(
    private val requestObserver: TorvaVexRequestObserver,
    private val screen: TorvaVexScreen,
    private val requestRide: Lazy<RideRequestViewModel>
) : ((Ride) -> Unit) {
    override fun invoke(ride: Ride) {
        // Detach first so a later emission cannot open finding-driver a second time; the observer
        // is unregistered once a success arrives.
        requestRide.value.rideRequestStatus.removeObserver(requestObserver)
        // The button gets its title back, out of its loading state; skipped when no service is
        // selected or it has no request title.
        screen.torvaVexViewModel.currentSelectedService?.torvaVexServiceConfig?.requestTitle?.let {
            screen.stepViewModel.updateSubmitButtonData(
                TorvaVexButtonState.TorvaVexSubmitButtonData(
                    it,
                    isLoading = false,
                    isEnabled = true
                )
            )
        }
        screen.stepViewModel.rideRequested()
        screen.openBrateNor(ride)
    }
}
