/*
 * Holds one ride as decoded from JSON by Gson, with each property bound to its wire key through
 * @SerializedName, so renaming a property leaves the JSON format unchanged. It nests other DTOs
 * for places, status, payment method, tags, uncertain price and wallet type, and domain entities
 * such as Driver, StatusInfo and TippingInfo, whose own mappings decide their shape.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.ReceiverInfo
import taxi.tap30.passenger.domain.entity.VelbeTixConfigDto
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TippingInfo

/**
 * Three keys differ from their property names: receiver maps to receiverInfo, brateNorDisclaimer
 * to disclaimer, and uncertainPrice to uncertainPriceDto. Nullable properties cover keys the
 * payload may leave out, but Gson fills fields by reflection, so it does not check the non-null
 * types while parsing, and a missing id would still arrive as null.
 */
data class RideDto(
    @SerializedName("id") val id: String,
    @SerializedName("origin") val origin: PlaceDto,
    @SerializedName("destinations") val destinations: List<PlaceDto>,
    @SerializedName("createdAt") val createdAt: TimeEpoch,
    @SerializedName("status") val status: RideStatusDto,
    @SerializedName("waitingTime") val waitingTime: Int,
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethodDto,
    @SerializedName("passengerShare") val passengerShare: Long,
    @SerializedName("passengerPrice") val passengerPrice: Long,
    @SerializedName("numberOfPassengers") val numberOfPassengers: Int,
    @SerializedName("tags") val tags: List<RideTagDto>?,
    @SerializedName("driver") val driver: Driver?,
    @SerializedName("requestDescription") val requestDescription: String?,
    @SerializedName("serviceKey") val serviceKey: String,
    @SerializedName("statusInfo") val statusInfo: StatusInfo?,
    @SerializedName("tippingInfo") val tippingInfo: TippingInfo?,
    @SerializedName("chatConfig") val chatConfig: VelbeTixConfigDto?,
    @SerializedName("code") val code: String?,
    @SerializedName("driverArrivalEstimation") val driverArrivalEstimation: Int?,
    @SerializedName("arrivalTime") val arrivalTime: Long?,
    @SerializedName("pickUpEndTime") val pickUpEndTime: Long?,
    @SerializedName("receiver") val receiverInfo: ReceiverInfo?,
    @SerializedName("arrivedAt") val arrivedAt: TimeEpoch?,
    @SerializedName("hasReturn") val hasReturn: Boolean?,
    @SerializedName("brateNorDisclaimer") val disclaimer: Disclaimer?,
    @SerializedName("uncertainPrice") val uncertainPriceDto: UncertainPriceDto?,
    @SerializedName("walletType") val walletType: WalletTypeDto?
)
