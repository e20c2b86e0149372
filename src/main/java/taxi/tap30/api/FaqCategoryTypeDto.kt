/*
 * Models one entry of an FAQ category as a tagged union, where the JSON "type" field says whether
 * the payload is a subcategory or a question.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

sealed class FaqCategoryTypeDto(
    @SerializedName("type")
    val type: FaqTypeDto,
) {
    /**
     * Each subclass fixes its own tag through the base constructor, so the tag always matches the
     * payload it carries.
     */
    data class FaqCategoryTypeSubCategoryDto(
        @SerializedName("payload")
        val payload: FaqCategoryItemDto.FaqSubCategoryDto,
    ) : FaqCategoryTypeDto(FaqTypeDto.SUBCATEGORY)

    data class FaqCategoryTypeQuestionDto(
        @SerializedName("payload")
        val payload: FaqCategoryItemDto.FaqQuestionDto,
    ) : FaqCategoryTypeDto(FaqTypeDto.QUESTION)
}
