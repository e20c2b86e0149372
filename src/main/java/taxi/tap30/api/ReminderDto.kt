/*
 * Gson-mapped reminder pairing a typed key with display title and text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReminderDto(
    @SerializedName("key") val key: ReminderTypeDto,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String
)
