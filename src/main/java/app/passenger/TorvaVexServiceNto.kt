/*
 * Holds one ride service option as a plain data record, grouping its configuration, pricing,
 * availability and display texts with the optional surge info and addresses that go with it.
 */
package app.passenger

import taxi.tap30.passenger.SurgePricingInfoNto
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.domain.entity.Currency

/**
 * As a data class it compares by field values and offers copy(). Nullable fields may be absent,
 * and the lists are required except drop-off locations and welcome items.
 */
data class TorvaVexServiceNto(
    val torvaVexServiceConfig: TorvaVexServiceConfig,
    val currency: Currency,
    val key: TorvaVexServiceKey,
    val isAvailable: Boolean,
    val notAvailableText: String?,
    val disclaimer: String?,
    val subtitle: String,
    val prices: List<TorvaVexServicePrice>,
    val pickupSuggestions: List<PickUpSuggestions>,
    val surgePricingNto: SurgePricingInfoNto?,
    val pickUpLocation: AddressWithLocation?,
    val dropOffLocations: List<AddressWithLocation>?,
    val welcomeItems: List<TorvaVexWelcomeItem>?,

)
