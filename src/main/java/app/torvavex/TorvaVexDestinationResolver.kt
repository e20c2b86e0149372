/*
 * Picks the next step to show for the current view-model state and origin, checking in a fixed
 * order: idle, guide, passenger count, request options, pickup suggestion, then ride request. A
 * pickup suggestion pairs the selected service's price for the current passenger count with the
 * first suggested location's price. The set of already offered origins is the only mutable state,
 * so one instance must be reused across calls for each origin to be offered only once.
 */
package app.torvavex

import android.content.Context
import app.datastore.HintsStore
import app.res.StringResources
import app.res.UserRideRequestOption
import app.res.toNto
import app.util3.toPersianDigits
import com.zalrerex.cartographer.LatLng
import torvavex.TorvaVexState
import torvavex.TorvaVexViewModel
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.datastore.TorvaVexReceiverInfo
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.domain.entity.toLatLng

internal class TorvaVexDestinationResolver(
    private val hintsDataStore: HintsStore,
    private val context: Context,
) {
    /**
     * Origins whose pickup suggestion was offered are remembered for the life of this resolver, so
     * each origin is offered at most once.
     */
    private val shownPickupOrigins = mutableSetOf<LatLng>()

    /**
     * The suggestion is built before the checks below, but its origin is recorded only when the
     * pickup branch wins, so a suggestion hidden behind an earlier step is still offered later.
     */
    fun getDestination(
        torvaVexState: TorvaVexViewModel.State,
        lng: LatLng?,
    ): TorvaVexState {
        val currentPassengerCount = torvaVexState.currentPassengerCount

        val pickupSuggestion =
            if (lng != null) {
                getPickupSuggestionForRideRequest(torvaVexState, lng, currentPassengerCount)
            } else {
                null
            }

        val currentOption = torvaVexState.currentOption

        return when {
            // This check makes the non-null assertions on selectedService in later branches hold.
            torvaVexState.selectedService == null || lng == null -> TorvaVexState.Idle
            !torvaVexState.acceptedGuide && hintsDataStore.isTorvaVexGuideAvailable(torvaVexState.selectedService!!.key) -> {
                TorvaVexState.Guide(torvaVexState.selectedService!!.guide)
            }

            // Ask for a count only while none is chosen and prices cover at least two distinct
            // passenger numbers: prices for 1 and 2 passengers give 2 and ask, prices all for 1
            // passenger give 1 and skip.
            torvaVexState.selectedService!!.prices.distinctBy { it.numberOfPassengers }
                .size >= 2 && torvaVexState.passengerCount == null ->
                TorvaVexState.PassengerCount(
                    torvaVexState.selectedService!!.key,
                    torvaVexState.selectedService!!.prices.map { it.toNto() },
                )

            // With no option chosen, a description request opens the options step with the
            // service's title, while receiver info dismisses the flow.
            torvaVexState.option == null && torvaVexState.selectedService!!.requestOption != null -> {
                when (val request = torvaVexState.selectedService!!.requestOption!!) {
                    is TorvaVexRequestDescription ->
                        TorvaVexState.RequestOptions(
                            request,
                            torvaVexState.selectedService!!.requestTitle,
                        )

                    is TorvaVexReceiverInfo -> TorvaVexState.Dismissed
                }
            }

            // Recording the origin here makes a later call with the same origin skip the
            // suggestion and reach the ride request.
            pickupSuggestion != null -> {
                shownPickupOrigins.add(pickupSuggestion.oldLocation)
                TorvaVexState.PickupSuggestion(pickupSuggestion)
            }

            else -> createServiceState(
                torvaVexState.selectedService!!,
                currentPassengerCount,
                currentOption,
            )!!
        }
    }
    /**
     * Returns null only when the passenger count is null.
     */
    fun createServiceState(
        availableTorvaVexService: LegacyTorvaVexService.AvailableTorvaVexService,
        passengerCount: Int?,
        currentRequestOption: UserRideRequestOption,
    ): TorvaVexState.RideRequest? =
        passengerCount?.let {
            TorvaVexState.RideRequest(
                availableTorvaVexService,
                it,
                currentRequestOption,
            )
        }

    fun getPickupSuggestionForRideRequest(
        torvaVexState: TorvaVexViewModel.State,
        origin: LatLng,
        passengerCount: Int,
    ): PickUpSuggestion? {
        val service = torvaVexState.selectedService ?: return null
        val suggestions = service.pickupSuggestions ?: emptyList()
        // Null and empty suggestion lists are treated alike.
        if (suggestions.isEmpty() || origin in shownPickupOrigins) return null
        // Only the first suggestion is used; etaText is null when it has no eta.
        val selectedSuggestion = suggestions.first()
        // This index is reused in the suggestion's price list, so both lists are read by position
        // to pair old and new share and discount.
        val priceIndex = service.prices.indexOfFirst { it.numberOfPassengers == passengerCount }
        val priceDto = service.prices[priceIndex]
        return PickUpSuggestion(
            oldLocation = origin,
            newLocation = selectedSuggestion.location.toLatLng(),
            oldPassengerShare = priceDto.passengerShare,
            newPassengerShare = selectedSuggestion.prices[priceIndex].passengerShare,
            oldDiscount = priceDto.discount,
            newDiscount = selectedSuggestion.prices[priceIndex].discount,
            numberOfPassenger = passengerCount,
            etaText =
                selectedSuggestion.eta?.let { eta ->
                    context.getString(
                        StringResources.pickup_suggestion_text,
                        eta.toPersianDigits(false),
                    )
                },
        )
    }
}
