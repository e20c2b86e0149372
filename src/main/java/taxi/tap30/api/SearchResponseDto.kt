/*
 * Search results as a list of suggestions, read from the "suggestions" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SearchResponseDto(@SerializedName("suggestions") val suggestions: List<SearchSuggestionDto>)
