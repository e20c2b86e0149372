/*
 * Holds the FAQ tree as the list under the JSON key "categories".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FaqTreeDto(
    @SerializedName("categories")
    val categories: List<FaqCategoryDto>,
)
