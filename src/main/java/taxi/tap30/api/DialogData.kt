/*
 * Dialog text and an action mapped by Gson; negativeText has no @SerializedName, so its key
 * follows Gson's naming policy, and it and actionLink may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DialogData(
    @SerializedName("action")
    val action: String,
    @SerializedName("actionLink")
    val actionLink: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("positiveText")
    val positiveText: String,
    val negativeText: String?,
)
