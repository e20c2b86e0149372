/*
 * Pairs an address text with its coordinates under the JSON keys address and location.
 */
package app.res

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class AddressWithLocation(

    @SerializedName("address")
    val address: String,

    @SerializedName("location")
    val location: Coordinates
)
