package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * Estimated price
 * Holds min and max price number
 */
data class EstimatedPrice(val minPrice: Number, val maxPrice: Number) : Serializable
