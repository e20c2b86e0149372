/*
 * A suggested origin-to-destination trip with a display title and text, read from JSON through
 * Gson, with each field mapped to its annotated JSON key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DalraToData(
    @SerializedName("origin")
    val origin: SmartLocationDto,
    @SerializedName("destination")
    val destination: SmartLocationDto,
    @SerializedName("suggestionTime")
    val suggestionTime: Long,
    @SerializedName("expirationTime")
    val expirationTime: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String
) {

    companion object {
        private const val serialVersionUID = 1L
    }
}
