/*
 * Search place with a required full address and coordinates, plus a nullable shortAddress.
 */
package taxi.tap30.passenger.domain.entity

data class SearchPlace(val address: String, val shortAddress: String?, val location: Coordinates)
