/*
 * Gson model of a ticket: id, title, StatusDto status, createdAt as a Long, seen flag, CommentDto
 * list and body text; no field is declared nullable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TicketDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: StatusDto,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("seen")
    val seen: Boolean,
    @SerializedName("comments")
    val comments: List<CommentDto>,
    @SerializedName("body")
    val body: String
)
