/*
 * Holds one service category's quoted fare as raw integers and display-ready text, plus discount,
 * extra credit and passenger-count details.
 */
package taxi.tap30.passenger.domain.entity

data class PriceInfo(
    val serviceCategoryType: String,
    val priceText: String,
    val price: Int,
    val passengerShare: Int,
    val passengerShareText: String,
    val discountAmountText: String,
    val additionalRequiredCredit: Int,
    val hasDiscount: Boolean,
    val numberOfPassengers: Int,
    val suggestedPickupPrice: Int?
)
