/*
 * Gson maps a category type string, price infos, a car count from "numberOfcars" and a suggested
 * pickup that may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ServiceCategoryInfoDto(
    @SerializedName("serviceCategoryType") val serviceCategoryType: String,
    @SerializedName("priceInfos") val priceInfos: List<PriceInfoDto>,
    @SerializedName("numberOfcars") val numberOfcars: Int,
    @SerializedName("suggestedPickup") val suggestedPickup: SuggestedPickupDto?
)
