/*
 * Fields of a new ticket: question id, a nullable ride id and the body text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NewTicketDto(
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("rideId")
    val rideId: String?,
    @SerializedName("body")
    val body: String
)
