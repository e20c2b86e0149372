/*
 * A Serializable Gson model of a ride's detail that nests a Receipt, which nests Item triples of
 * name, value and unit strings. Every JSON key matches its property name, and passengerRate is the
 * only field declared nullable.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RideHistoryDetail(
    @SerializedName("id") val id: RideId,
    @SerializedName("origin") val origin: Place,
    @SerializedName("destinations") val destinations: List<Place>,
    @SerializedName("driver") val driver: Driver,
    @SerializedName("createdAt") val createdAt: TimeEpoch,
    @SerializedName("serviceTitle") val serviceTitle: String,
    @SerializedName("passengerRate") val passengerRate: String?,
    @SerializedName("code") val code: String,
    @SerializedName("receipt") val receipt: Receipt
) : Serializable {

    /**
     * Receipt and Item also implement Serializable, because Java serialization of the outer object
     * fails on any non-serializable field. passengerShare reuses the Item shape.
     */
    data class Receipt(
        @SerializedName("paymentMethod") val paymentMethod: PaymentMethod,
        @SerializedName("passengerShare") val passengerShare: Item,
        @SerializedName("items") val items: List<Item>
    ) : Serializable {

        /**
         * value and unit are separate strings, so nothing here parses or sums amounts.
         */
        data class Item(
            @SerializedName("name") val name: String,
            @SerializedName("value") val value: String,
            @SerializedName("unit") val unit: String,
        ) : Serializable
    }
}
