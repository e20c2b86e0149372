/*
 * Domain price change request, converted to and from its NTO and into the DTO.
 */
package app.pricing3

import taxi.tap30.passenger.domain.entity.Coordinates

data class SurgePriceChangeRequestInfo(
    val origin: Coordinates,
    val destinations: List<Coordinates>,
    val serviceType: String,
    val price: Int
)
