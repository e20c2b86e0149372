/*
 * Carries the startup payload that Gson fills from JSON, with each property bound to its key by
 * @SerializedName. The per-service map uses a config type from the datastore package.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig

/**
 * Some JSON keys differ from the property names: priceTimeout fills priceInfoUpdateFrequency,
 * optionalUpdate fills updateInfo, and services fills newServiceCategories. Only activeRide is
 * mutable. activeRide, ratingThreshold, ratingInterval and updateInfo are the only nullable
 * fields.
 */
data class InitialData(

        @SerializedName("activeRide") var activeRide: Ride?,
        @SerializedName("shareRide") val shareRide: ShareRide,
        @SerializedName("errorCode5xxMessage") val errorCode5xxMessage: String,
        @SerializedName("requestTimeOutMessage") val requestTimeOutMessage: String,
        @SerializedName("recentPlaces") val recentPlaces: List<Place>,
        @SerializedName("referralData") val referralData: ReferralData,
        @SerializedName("callCenterNumber") val callCenterNumber: String,

        @SerializedName("pullingServiceFrequency") val pullingServiceFrequency: Int,
        @SerializedName("priceTimeout") val priceInfoUpdateFrequency: Int,
        @SerializedName("SOS") val SOS: SosData,

        @SerializedName("ratingThreshold") val ratingThreshold: Int?,
        @SerializedName("ratingInterval") val ratingInterval: Int?,

        @SerializedName("optionalUpdate") val updateInfo: OptionalUpdateInfo?,
        @SerializedName("serverTime") val serverTime: TimeEpoch,
        @SerializedName("services") val newServiceCategories: Map<String, TorvaVexServiceConfig>,
        @SerializedName("currency") val currency: String
)
