/*
 * Gson body that names a chosen search result by its id, under the JSON key searchResultId.
 */
package app.search2

import com.google.gson.annotations.SerializedName

data class SelectSearchRequest(
    @SerializedName("searchResultId")
    val searchResultId: String
)
