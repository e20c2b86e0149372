/*
 * Gson-mapped startup payload. It gathers active rating, ride, safety and tip state, block state,
 * call-center number, currency, polling and rating settings, referral and share-ride data, server
 * time, SOS data, optional-update info and per-key service configs. Nullable types mark the
 * entries that may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.ActiveTip
import taxi.tap30.passenger.domain.entity.BlockStateDto
import taxi.tap30.passenger.domain.entity.InitServiceConfig
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import taxi.tap30.passenger.domain.entity.ReferralData
import taxi.tap30.passenger.domain.entity.ShareRide
import taxi.tap30.passenger.domain.entity.SosData

/**
 * Gson fills fields by reflection, so a key missing from the JSON can still leave a non-null
 * property such as currency or referralData null at runtime. The services map also allows a null
 * config for any key.
 */
data class InitDto(
        @SerializedName("activeRating") val activeRating: ActiveRating?,
        @SerializedName("activeRide") val activeRide: RideDto?,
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
        @SerializedName("services") val services: Map<String, InitServiceConfig?>,
        @SerializedName("shareRide") val shareRide: ShareRide,
        @SerializedName("SOS") val SOS: SosData,
        @SerializedName("optionalUpdate") val optionalUpdate: OptionalUpdateInfo?
)
