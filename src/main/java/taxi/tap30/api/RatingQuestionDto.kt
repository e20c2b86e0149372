/*
 * Describes one rating question: its text, an integer from and to pair, the reason keys it offers
 * and display label, color and type.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * minimumRequiredReasons and maximumRequiredReasons bound how many reason keys may be picked, and
 * showCommentBox decides whether a comment field appears.
 */
data class RatingQuestionDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("from")
    val from: Int,
    @SerializedName("to")
    val to: Int,
    @SerializedName("reasonKeys")
    val reasonKeys: List<String>,
    @SerializedName("minimumRequiredReasons")
    val minimumRequiredReasons: Int,
    @SerializedName("maximumRequiredReasons")
    val maximumRequiredReasons: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("type")
    val type: RatingQuestionTypeDto,
    @SerializedName("showCommentBox")
    val showCommentBox: Boolean
)
