/*
 * Holds one price quote as Gson maps it from JSON, with each field bound to the key named in its
 * @SerializedName annotation.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Amounts come both as Int numbers and as display-ready text fields, and suggestedPickupPrice is
 * the only nullable field here.
 */
data class PriceInfoDto(
  @SerializedName("serviceCategoryType")
  val serviceCategoryType: String,
  @SerializedName("priceText")
  val priceText: String,
  @SerializedName("price")
  val price: Int,
  @SerializedName("passengerShare")
  val passengerShare: Int,
  @SerializedName("passengerShareText")
  val passengerShareText: String,
  @SerializedName("discountAmountText")
  val discountAmountText: String,
  @SerializedName("additionalRequiredCredit")
  val additionalRequiredCredit: Int,
  @SerializedName("hasDiscount")
  val hasDiscount: Boolean,
  @SerializedName("numberOfPassengers")
  val numberOfPassengers: Int,
  @SerializedName("suggestedPickupPrice")
  val suggestedPickupPrice: Int?,
)
