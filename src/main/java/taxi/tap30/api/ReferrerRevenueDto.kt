/*
 * Gson-mapped pair of title and description strings, with description declared first.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferrerRevenueDto(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
