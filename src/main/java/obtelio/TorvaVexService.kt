/*
 * Holds one selectable service as built by TorvaVexMapper: the DTO's fields plus the resolved
 * config, currency and welcome items. Surge info, pickup location and drop-off locations may be
 * absent. welcomeItems is null when the hints store has no entry for the key.
 */
package obtelio

import app.pricing3.SurgePricingInfo
import app.res.AddressWithLocation
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.domain.entity.Currency

data class TorvaVexService(
    val torvaVexServiceConfig: TorvaVexServiceConfig,
    val currency: Currency,
    val key: TorvaVexServiceKey,
    val isAvailable: Boolean,
    val notAvailableText: String?,
    val disclaimer: String?,
    val subtitle: String,
    val prices: List<TorvaVexServicePrice>,
    val pickupSuggestions: List<PickUpSuggestions>,
    val surgePricingInfo: SurgePricingInfo?,
    val pickUpLocation: AddressWithLocation?,
    val dropOffLocations: List<AddressWithLocation>?,
    val welcomeItems: List<TorvaVexWelcomeItem>?
)
