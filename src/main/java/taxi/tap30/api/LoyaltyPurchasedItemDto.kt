/*
 * Serializable, Gson-mapped record pairing a LoyaltyItemDetail with its purchase time as a
 * TimeEpoch and an expiration date kept as a nullable raw Long.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class LoyaltyPurchasedItemDto(

    @SerializedName("item")
    val item: LoyaltyItemDetail,

    @SerializedName("purchaseDate")
    val purchaseDate: TimeEpoch,

    @SerializedName("expirationDate")
    val expirationDate: Long?

) : Serializable
