/*
 * Gson-mapped error notice holding its kind, a title and message text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ErrorNotificationDto(
    @SerializedName("type")
    val type: ErrorTypeDto,
    @SerializedName("message")
    val message: String,
    @SerializedName("title")
    val title: String
)
