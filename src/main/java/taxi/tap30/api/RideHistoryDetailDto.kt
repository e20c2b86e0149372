/*
 * Gson-mapped model of one past ride in full: places, driver, service, rating, code and a nested
 * receipt of payment method, passenger share and value items. Each nested level also implements
 * Serializable, so the whole tree can be passed as one object.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class RideHistoryDetailDto(
        @SerializedName("id") val id: String,
        @SerializedName("origin") val origin: PlaceDto,
        @SerializedName("destinations") val destinations: List<PlaceDto>,
        @SerializedName("driver") val driver: Driver,
        @SerializedName("createdAt") val createdAt: TimeEpoch,
        @SerializedName("serviceKey") val serviceKey: String,
        @SerializedName("passengerRate") val passengerRate: String,
        @SerializedName("code") val code: String,
        @SerializedName("receipt") val receipt: ReceiptDto
) : Serializable {

    /**
     * walletType is the receipt's only nullable field and is null when left out of the
     * constructor.
     */
    data class ReceiptDto(
            @SerializedName("paymentMethod") val paymentMethod: PaymentMethodDto,
            @SerializedName("passengerShare") val passengerShare: ItemDto,
            @SerializedName("items") val items: List<ItemDto>,
            @SerializedName("walletType") val walletType: WalletTypeDto? = null
    ) : Serializable {
        /**
         * Amounts stay strings next to a separate unit string, so no number parsing happens here.
         */
        data class ItemDto(@SerializedName("name") val name: String, @SerializedName("value") val value: String,
                           @SerializedName("unit") val unit: String) : Serializable
    }
}
