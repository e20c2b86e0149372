package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Comment entry; createdAt is a Long timestamp with the unit set by the server.
 */
data class CommentDto(
    /**
     * Comment text
     */
    @SerializedName("text")
    val text: String,
    /**
     * Comment author
     */
    @SerializedName("author")
    val author: String,
    /**
     * Comment creation date
     */
    @SerializedName("createdAt")
    val createdAt: Long
)
