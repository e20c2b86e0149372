/*
 * Price details for a service card; totalPrice multiplies passengerShare by count, for example
 * 5000 × 3 = 15000.
 */
package ride.service

import taxi.tap30.passenger.datastore.PriceShare

data class ServiceCardPrice(
    val passengerShare: Long,
    val count: Int,
    val discount: Long,
    val minPrice: PriceShare?,
    val maxPrice: PriceShare?,
    val type: String
) {
    val totalPrice: Long
        get() = passengerShare.times(count)
}
