/*
 * Keeps the user's TorvaVex request choices in one immutable State, and each method replaces it
 * through applyState with a modified copy. Choosing a service clears any passenger count, and the
 * ride request click resets every field to its default.
 */
package torvavex

import app.res.UserRideRequestOption
import architecture.StatefulViewModelBase
import dispatcher.CoroutineDispatcherProvider
import taxi.tap30.passenger.datastore.LegacyTorvaVexService

class TorvaVexViewModel(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModelBase<TorvaVexViewModel.State>(State(), coroutineDispatcherProvider) {
    data class State(
        val selectedService: LegacyTorvaVexService.AvailableTorvaVexService? = null,
        val passengerCount: Int? = null,
        val option: UserRideRequestOption? = null,
        val acceptedGuide: Boolean = false,
    ) {
        /**
         * Falls back to the selected service's first price's passenger count, then to 1. For
         * example, with no explicit count and a first price for 3 passengers, it gives 3.
         */
        val currentPassengerCount
            get() = passengerCount ?: selectedService?.prices?.firstOrNull()?.numberOfPassengers ?: 1

        val currentOption
            get() = option ?: UserRideRequestOption(null, null)

    }


    fun guideAccepted() = applyState { copy(acceptedGuide = true) }

    fun serviceSelected(availableTorvaVexService: LegacyTorvaVexService.AvailableTorvaVexService) =
        applyState { copy(selectedService = availableTorvaVexService, passengerCount = null) }

    fun setCurrentPassengerCount(int: Int) = applyState { copy(passengerCount = int) }

    internal fun setUserRequestOptions(option: UserRideRequestOption) = applyState { copy(option = option) }

    fun requestServiceButtonClicked() = applyState { copy(passengerCount = null) }

    fun rideRequestButtonClicked() = applyState { State() }

}
