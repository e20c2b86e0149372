/*
 * Pairs a title with description text, read from JSON keys of the same names.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class Disclaimer(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
)
