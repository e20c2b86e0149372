/*
 * Gson-mapped feedback on one suggestion, giving its id, the user's answer and the suggestion
 * kind; the two nested enums define the allowed answers and kinds.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SuggestionFeedback(
    @SerializedName("id") val id: String,
    @SerializedName("feedback") val userFeedback: UserFeedback,
    @SerializedName("type") val type: FeedbackType) {

    /**
     * Each constant's serialized name matches its Kotlin name, so renaming a constant keeps the
     * JSON text unchanged.
     */
    enum class UserFeedback {@SerializedName("NEVER")NEVER,@SerializedName("LATER")LATER,@SerializedName("YES")YES}

    enum class FeedbackType {@SerializedName("GENERAL_ORIGIN_SUGGESTION")GENERAL_ORIGIN_SUGGESTION,
                            @SerializedName("PERSONAL_ORIGIN_SUGGESTION")PERSONAL_ORIGIN_SUGGESTION,
                            @SerializedName("ENTRANCE_SUGGESTION")ENTRANCE_SUGGESTION,
                            @SerializedName("DESTINATION_SUGGESTION")DESTINATION_SUGGESTION,
                            @SerializedName("FAVORITE_SUGGESTION")FAVORITE_SUGGESTION,
                            @SerializedName("PICKUP_SUGGESTION")PICKUP_SUGGESTION}
}
