/*
 * Maps a JSON body whose purchaseHistory array becomes a list of LoyaltyPurchasedItemDto.
 */
package api.models

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.LoyaltyPurchasedItemDto

data class PurchaseHistoryResponse(
    @SerializedName("purchaseHistory")
    val purchaseHistory: List<LoyaltyPurchasedItemDto>
)
