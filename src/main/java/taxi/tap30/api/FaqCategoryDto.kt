/*
 * An FAQ section: a title plus its list of entries, Gson-mapped.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FaqCategoryDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<FaqCategoryTypeDto>
)
