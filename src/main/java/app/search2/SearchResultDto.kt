/*
 * Gson response wrapper whose JSON "results" array is read into addresses.
 */
package app.search2

import com.google.gson.annotations.SerializedName

data class SearchResultDto(
    @SerializedName("results")
    val addresses: List<SearchResultItemDto>
)
