/*
 * Gson model carrying one non-nullable description string under the JSON key description.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TutorialPayload(
    @SerializedName("description")
    val description: String
)
