/*
 * Models a ride receipt parsed by Gson: the outer wrapper holds one Receipt, which carries a
 * display color, a description, a list of line items and an optional payment method.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideReceiptDto(
    @SerializedName("receipt")
    val receipt: Receipt
) {
    data class Receipt(
        @SerializedName("color")
        val color: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("items")
        val items: List<Item>,
        @SerializedName("paymentMethod")
        val paymentMethod: ReceiptPaymentMethod?
    ) {
        /**
         * One receipt line: an integer value shown with its unit string.
         */
        data class Item(
            @SerializedName("name")
            val name: String,
            @SerializedName("unit")
            val unit: String,
            @SerializedName("value")
            val value: Int
        )

        /**
         * Gson matches constants by name, which equals value here, and an unrecognized string
         * leaves paymentMethod null.
         */
        enum class ReceiptPaymentMethod(val value: String) {
            CASH("CASH"),
            CREDIT("CREDIT"),
            UNKNOWN("UNKNOWN")
        }
    }
}
