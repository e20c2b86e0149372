/*
 * Lists the TorvaVex flow's states as a closed set, so a when over TorvaVexState can be exhaustive
 * without an else branch. Idle and Dismissed are singletons with no payload, and every other state
 * is a data class that carries what its step needs.
 */
package torvavex

import app.res.UserRideRequestOption
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.PricingNto
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

internal sealed class TorvaVexState {
    object Idle : TorvaVexState()

    data class Guide(
        val guide: LegacyTorvaVexService.Guide
    ) : TorvaVexState()

    data class PassengerCount(
        val torvaVexServiceKey: TorvaVexServiceKey,
        val pricingNto: List<PricingNto>,
    ) : TorvaVexState()

    data class RequestOptions(
        val torvaVexRequestDescription: TorvaVexRequestDescription,
        val requestTitle: String,
    ) : TorvaVexState()

    object Dismissed : TorvaVexState()

    data class PickupSuggestion(
        val pickUpSuggestions: PickUpSuggestion
    ) : TorvaVexState()

    /**
     * Bundles the final choices: the chosen service, a passenger count and the request option.
     */
    data class RideRequest(
        val availableService: LegacyTorvaVexService.AvailableTorvaVexService,
        val passengerCount: Int,
        val requestOption: UserRideRequestOption,
    ) : TorvaVexState()

}
