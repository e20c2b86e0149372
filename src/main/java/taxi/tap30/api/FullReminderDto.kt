/*
 * A full-page reminder: its kind, read from "key", plus a title and body text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FullReminderDto(
    @SerializedName("key")
    val key: FullPageReminderTypeDto,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
)
