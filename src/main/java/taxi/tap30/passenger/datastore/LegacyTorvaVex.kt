/*
 * Immutable value grouping credit, an origin place and a destination list, services, optional
 * surge and anonymous-call costs, currency, timing values and a return flag.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.Place

/**
 * Only token, surgePricingInfoDto and anonymousCall may be null.
 */
@Keep
data class LegacyTorvaVex(
    val credit: CreditData,
    val token: String?,
    val origin: Place,
    val destinations: List<Place>,
    val services: List<LegacyTorvaVexService>,
    val surgePricingInfoDto: SurgePricingInfoDto?,
    val anonymousCall: AnonymousCallCost?,
    val timeToLive: Int,
    val currency: Currency,
    val waitingTime: Int,
    val hasReturn:Boolean
)
