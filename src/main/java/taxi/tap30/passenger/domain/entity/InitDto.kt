/*
 * Holds one JSON object as Gson parses it; each @SerializedName repeats its property name, so a
 * property can be renamed in Kotlin without changing the JSON key it reads.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Six properties are nullable; Gson sets fields by reflection, so a missing key can still leave a
 * non-null one, such as services, null at runtime.
 */
data class InitDto(
    @SerializedName("activeRating")
    val activeRating: ActiveRating?,
    @SerializedName("activeRide")
    val activeRide: Ride?,
    @SerializedName("blockState")
    val blockState: BlockStateDto?,
    @SerializedName("activeSafety")
    val activeSafety: ActiveSafety?,
    @SerializedName("activeTip")
    val activeTip: ActiveTip?,
    @SerializedName("callCenterNumber")
    val callCenterNumber: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("pullingServiceFrequency")
    val pullingServiceFrequency: Int,
    @SerializedName("ratingInterval")
    val ratingInterval: Int,
    @SerializedName("ratingThreshold")
    val ratingThreshold: Int,
    @SerializedName("referralData")
    val referralData: ReferralData,
    @SerializedName("serverTime")
    val serverTime: Long,
    @SerializedName("services")
    val services: Map<String, InitServiceConfig>,
    @SerializedName("shareRide")
    val shareRide: ShareRide,
    @SerializedName("optionalUpdate")
    val optionalUpdate: OptionalUpdateInfo?
)
