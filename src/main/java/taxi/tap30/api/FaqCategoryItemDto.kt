/*
 * FAQ entries form a sealed hierarchy: a subcategory groups nested questions, while a question is
 * a leaf with an id and flags for ticketing and whether a ride is required.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * title and guide are plain constructor parameters, not properties, so each subclass declares its
 * own.
 */
sealed class FaqCategoryItemDto(
    title: String,
    guide: String
) {
    data class FaqSubCategoryDto(
        @SerializedName("title")
        val title: String,
        @SerializedName("guide")
        val guide: String,
        @SerializedName("questions")
        val questions: List<FaqQuestionDto>
    ) : FaqCategoryItemDto(title, guide)

    data class FaqQuestionDto(
        @SerializedName("title")
        val title: String,
        @SerializedName("guide")
        val guide: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("ticketable")
        val ticketable: Boolean,
        @SerializedName("rideRequired")
        val rideRequired: RideOptionalityDto
    ) : FaqCategoryItemDto(title, guide)
}
