/*
 * Maps the JSON key availableTypes to the availableServiceCategories string list.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AvailableServiceCategoriesResponseDto(
    @SerializedName("availableTypes") val availableServiceCategories: List<String>
)
