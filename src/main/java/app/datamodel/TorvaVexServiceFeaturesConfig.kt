/*
 * Maps feature keys to FeatureConfig separately for single- and multi-destination trips, read by
 * Gson from the JSON fields of the same names.
 */
package app.datamodel

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.FeatureConfig

data class TorvaVexServiceFeaturesConfig(
    @SerializedName("singleDestination")
    val singleDestination: Map<String, FeatureConfig>,
    @SerializedName("multiDestination")
    val multiDestination: Map<String, FeatureConfig>
)
