/*
 * Pairs a Long price amount with its currency given as a string.
 */
package taxi.tap30.passenger.domain.entity

data class PriceValue(
    val price: Long,
    val currency: String
)
