package api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * @param item loyalty item detail.
 * @param purchaseDate purchase date of the item.
 * @param expirationDate expiration date of the purchased item.
 * */
data class LoyaltyPurchasedItem(
    @SerializedName("item") val item: LoyaltyItemDetail,
    @SerializedName("purchaseDate") val purchaseDate: TimeEpoch,
    @SerializedName("expirationDate") val expirationDate: TimeEpoch?
) : Serializable
