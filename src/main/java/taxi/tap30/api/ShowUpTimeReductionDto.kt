/*
 * Gson-mapped title and text pair, both held as non-null strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ShowUpTimeReductionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String
)
