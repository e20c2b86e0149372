/*
 * Pairs a SearchPlace with its SearchSuggestionType as one value-compared item.
 */
package taxi.tap30.passenger.domain.entity

data class SearchSuggestion(val place: SearchPlace, val type: SearchSuggestionType)
