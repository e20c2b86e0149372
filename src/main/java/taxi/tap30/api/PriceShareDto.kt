/*
 * Gson-mapped pair of Long amounts: passenger share and discount.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PriceShareDto(
  @SerializedName("passengerShare")
  val passengerShare: Long,
  @SerializedName("discount")
  val discount: Long,
)
