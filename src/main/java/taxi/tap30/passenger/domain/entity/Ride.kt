/*
 * Models one ride as parsed from JSON by Gson, grouping route, status, pricing, payment, driver
 * and chat data; @SerializedName ties each property to a fixed key, and Serializable lets the
 * object be written out whole.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Renaming a Kotlin property is harmless, as receiverInfo shows for key "receiver", but editing an
 * annotation string breaks parsing. Gson skips the constructor, so a missing key can leave a
 * non-null property null. Nested types must also be Serializable.
 */
data class Ride(
    @SerializedName("id")
    val id: RideId,
    @SerializedName("origin")
    val origin: Place,
    @SerializedName("destinations")
    val destinations: List<Place>,
    @SerializedName("createdAt")
    val createdAt: TimeEpoch,
    @SerializedName("status")
    val status: RideStatus,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod,
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("passengerPrice")
    val passengerPrice: Long,
    @SerializedName("numberOfPassengers")
    val numberOfPassengers: Int,
    @SerializedName("tags")
    val tags: List<RideTag>?,
    @SerializedName("driver")
    val driver: Driver?,
    @SerializedName("requestDescription")
    val requestDescription: String?,
    @SerializedName("serviceKey")
    val serviceKey: String,
    @SerializedName("statusInfo")
    val statusInfo: StatusInfo?,
    @SerializedName("tippingInfo")
    val tippingInfo: TippingInfo?,
    @SerializedName("chatConfig")
    val chatConfig: VelbeTixConfig,
    @SerializedName("code")
    val code: String?,
    @SerializedName("driverArrivalEstimation")
    val driverArrivalEstimation: Int?,
    @SerializedName("arrivalTime")
    val arrivalTime: Long?,
    @SerializedName("pickUpEndTime")
    val pickUpEndTime: Long?,
    @SerializedName("receiver")
    val receiverInfo: ReceiverInfo?,
    @SerializedName("arrivedAt")
    val arrivedAt: TimeEpoch?,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
    @SerializedName("brateNorDisclaimer")
    val disclaimerRidePrice: DisclaimerRidePrice?,
    @SerializedName("uncertainPrice")
    val unCertainPrice: UncertainPrice?,
) : Serializable {

    // These const vals are inlined where they are used, so changing a value requires recompiling
    // every caller.
    companion object {
        const val deliveryServiceKey = "DELIVERY"
        const val lineServiceKey = "LINE"
    }

}
