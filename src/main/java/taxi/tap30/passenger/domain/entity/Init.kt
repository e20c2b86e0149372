/*
 * Describes the startup payload that Gson fills from JSON, matching each property to the key named
 * in its SerializedName annotation. It gathers the current session state, fixed settings such as
 * currency and rating thresholds, and the per-service configurations.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * The six nullable properties stand for states that may be absent, such as an active ride or an
 * optional update. In services, each JSON object key maps to an InitServiceConfig.
 */
data class Init(
    @SerializedName("activeRating") val activeRating: ActiveRating?,
    @SerializedName("activeRide") val activeRide: Ride?,
    @SerializedName("blockState") val blockState: BlockStateDto?,
    @SerializedName("activeSafety") val activeSafety: ActiveSafety?,
    @SerializedName("activeTip") val activeTip: ActiveTip?,
    @SerializedName("callCenterNumber") val callCenterNumber: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("pullingServiceFrequency") val pullingServiceFrequency: Int,
    @SerializedName("ratingInterval") val ratingInterval: Int,
    @SerializedName("ratingThreshold") val ratingThreshold: Int,
    @SerializedName("referralData") val referralData: ReferralData,
    @SerializedName("serverTime") val serverTime: Long,
    @SerializedName("services") val services: Map<String, InitServiceConfig>,
    @SerializedName("shareRide") val shareRide: ShareRide,
    @SerializedName("SOS") val SOS: SosData,
    @SerializedName("optionalUpdate") val optionalUpdate: OptionalUpdateInfo?
)
