/*
 * Carries a ride's price breakdown as Gson-mapped JSON, with display text for each amount and the
 * payment method used.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Discount and passenger share come both as text and as Long values.
 */
data class RidePriceDetailDto(
    @SerializedName(value = "tripPrice")
    val tripPrice: String,
    @SerializedName(value = "waitingTimeText")
    val waitingTimeText: String,
    @SerializedName(value = "waitingTimePrice")
    val waitingTimePrice: String,
    @SerializedName(value = "discount")
    val discount: String,
    @SerializedName(value = "passengerShare")
    val passengerShare: String,
    @SerializedName(value = "passengerShareValue")
    val passengerShareValue: Long,
    @SerializedName(value = "discountValue")
    val discountValue: Long,
    @SerializedName(value = "paymentMethod")
    val paymentMethod: PaymentMethodDto
)
