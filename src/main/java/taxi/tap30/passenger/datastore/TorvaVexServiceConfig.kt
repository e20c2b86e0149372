/*
 * Describes one service category read from JSON: texts, color, icon URLs, a guide, feature
 * settings, an optional request description and a destination limit. @SerializedName fixes each
 * JSON key, so renaming a Kotlin property leaves the wire format unchanged.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.datamodel.TorvaVexServiceFeaturesConfig
import taxi.tap30.passenger.domain.entity.PassengerCountConfig

@Keep
data class TorvaVexServiceConfig(
    @SerializedName("title")
    val title: String,
    @SerializedName("categoryType")
    val categoryType: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("requestTitle")
    val requestTitle: String,
    @SerializedName("guide")
    val guide: TorvaVexServiceGuide,
    @SerializedName("mapCarIconUrl")
    val mapCarIconUrl: String,
    @SerializedName("featuresConfig")
    val featuresConfig: TorvaVexServiceFeaturesConfig,
    @SerializedName("requestDescription")
    val requestDescription: TorvaVexRequestDescription?,
    @Transient
    val receiverInfo: TorvaVexReceiverInfo?,
    @SerializedName("destinationsLimit")
    val destinationsLimit: Int,
    @Transient
    val safetyAvailability: Boolean,
    @SerializedName("passengerCountConfig")
    val passengerCountConfig: PassengerCountConfig?
)
