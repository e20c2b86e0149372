/*
 * Holds one nearby car's location, its availability flag and its service category name.
 */
package taxi.tap30.passenger.domain.entity

data class NearDriver(
    val location: CarLocationDto,
    val available: Boolean,
    val serviceCategoryType: String
)
