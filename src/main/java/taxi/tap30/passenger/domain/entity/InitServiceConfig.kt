/*
 * Holds the configuration of a single service as Gson reads it from JSON, one value of the
 * services map in Init.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import app.datamodel.TorvaVexServiceFeaturesConfig
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide

/**
 * Only requestDescription and passengerCountConfig are nullable, so only those may be absent.
 * Display text, colors and icon URLs are kept as plain strings. The guide and features config come
 * from datastore and datamodel types. destinationsLimit is a plain Int, and nothing here checks
 * its range.
 */
data class InitServiceConfig(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("categoryType") val categoryType: String,
    @SerializedName("color") val color: String,
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("requestTitle") val requestTitle: String,
    @SerializedName("guide") val guide: TorvaVexServiceGuide,
    @SerializedName("mapCarIconUrl") val mapCarIconUrl: String,
    @SerializedName("featuresConfig") val featuresConfig: TorvaVexServiceFeaturesConfig,
    @SerializedName("requestDescription") val requestDescription: TorvaVexRequestDescription?,
    @SerializedName("destinationsLimit") val destinationsLimit: Int,
    @SerializedName("safetyAvailability") val safetyAvailability: Boolean,
    @SerializedName("passengerCountConfig") val passengerCountConfig: PassengerCountConfig?
)
