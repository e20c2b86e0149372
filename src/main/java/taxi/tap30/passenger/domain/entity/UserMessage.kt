package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * A message with a title and a text to show to the user.
 */
data class UserMessage(
        @SerializedName("title")
        val title: String,
        @SerializedName("text")
        val text: String
)
