/*
 * Gson-mapped price breakdown for a history entry. It holds display strings for trip price,
 * waiting time, discount and passenger share, Long values for share and discount, and a nested
 * PaymentDto.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Each String and its Long counterpart arrive under separate keys, and nothing here checks that
 * they agree.
 */
data class HistoryPriceDetailDto(

        @SerializedName("tripPrice")
        val tripPrice: String,

        @SerializedName("waitingTimeText")
        val waitingTimeText: String,

        //ride waiting time price
        @SerializedName("waitingTimePrice")
        val waitingTimePrice: String,

        @SerializedName("discount")
        val discount: String,

        @SerializedName("passengerShare")
        val passengerShare: String,
        @SerializedName("passengerShareValue")
        val passengerShareValue: Long,
        @SerializedName("discountValue")
        val discountValue: Long,
        @SerializedName("paymentMethod")
        val paymentMethod: PaymentDto
)
