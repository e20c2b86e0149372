/*
 * Gson-mapped news item whose fields are all non-null Strings; the linkText property is read from
 * the JSON key linkTitle.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NewsDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("linkTitle")
    val linkText: String,
    @SerializedName("linkUrl")
    val linkUrl: String,
    @SerializedName("newsItemId")
    val newsItemId: String
)
