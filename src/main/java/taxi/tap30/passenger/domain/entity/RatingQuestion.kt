/*
 * Gson fills each field from the JSON key in its @SerializedName, so renaming a property keeps the
 * wire format. No checks run here: from, to and the reason count bounds stay exactly as they were
 * sent.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class RatingQuestion(
    @SerializedName("title")
    val title: String,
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
    val type: RatingQuestionType,
    @SerializedName("showCommentBox")
    val showCommentBox: Boolean
)
