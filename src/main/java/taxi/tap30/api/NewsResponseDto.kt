/*
 * Wraps the list of news items sent under the JSON key newsItems.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NewsResponseDto(
    @SerializedName("newsItems")
    val news: List<NewsDto>
)
