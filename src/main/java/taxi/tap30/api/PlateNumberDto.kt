/*
 * Gson maps a plate's text and number parts plus its background and text colors, each kept as a
 * plain string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PlateNumberDto(
    @SerializedName("iranText")
    val iranText: String,
    @SerializedName("iranNumber")
    val iranNumber: String,
    @SerializedName("plateNumber")
    val plateNumber: String,
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("textColor")
    val textColor: String
)
