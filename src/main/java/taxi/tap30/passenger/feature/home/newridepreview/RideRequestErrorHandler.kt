package taxi.tap30.passenger.feature.home.newridepreview

import appcore.R
import app.passenger.TorvaVexButtonState
import torvavex.request.RideRequestViewModel

class RideRequestErrorHandler(
    private val screen: TorvaVexScreen,
    private val requestObserver: TorvaVexRequestObserver,
    private val requestRide: Lazy<RideRequestViewModel>
) : ((Throwable, String?) -> Unit) {
    /**
     * Handles a failed ride request; the server message wins over the generic text.
     */
    override fun invoke(throwable: Throwable, serverMessage: String?) {
        throwable.printStackTrace()
        screen.showError(
            serverMessage
                ?: screen.getString(R.string.errorparser_serveronknownerror)
        )
        // Unregister so one failed request is reported only once.
        requestRide.value.rideRequestStatus.removeObserver(requestObserver)
        screen.stepViewModel.rideRequestFailed()
        // Prebook shows again after a failure (the argument means "loading").
        screen.setPrebookVisibility(false)
        // The submit button gets its title back and can be pressed again; nothing is updated
        // without a request title.
        screen.torvaVexViewModel.currentSelectedService?.torvaVexServiceConfig?.requestTitle?.let {
            screen.stepViewModel.updateSubmitButtonData(
                TorvaVexButtonState.TorvaVexSubmitButtonData(
                    it,
                    isLoading = false,
                    isEnabled = true
                )
            )
        }
    }
}
