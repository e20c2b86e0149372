/*
 * Gson-mapped pair of a text address and its coordinates under the "address" and "location" keys.
 */
package app.passenger

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class AddressWithLocation(
    @SerializedName("address") val address: String,
    @SerializedName("location") val location: Coordinates
)
