/*
 * Request body holding a token and a scenario type, serialized by Gson under the annotated JSON
 * keys.
 */
package taxi.tap30.passenger.feature.home

import com.google.gson.annotations.SerializedName

data class CancelTorvaVexRequest(
    @SerializedName("token") val token: String,
    @SerializedName("scenarioType") val scenarioType: ScenarioType
) {

    /**
     * Gson writes each constant as its SerializedName value, so renaming a constant leaves the
     * sent text unchanged.
     */
    enum class ScenarioType {
        @SerializedName("CANCEL")
        CANCEL,

        @SerializedName("BACKGROUND")
        BACKGROUND,

        @SerializedName("CLOSED")
        CLOSED
    }
}
