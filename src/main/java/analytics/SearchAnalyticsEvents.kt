/*
 * Declares the search page's analytics events: three at top level and six grouped in
 * SearchAnalyticsEvents.
 */
package analytics

// Search page

val selectSearchResultEvent = AnalyticsEvent("select_search_result")
/**
 * These record taps on the origin and destination fields of the search page.
 */
val searchPageOriginTap = AnalyticsEvent("search_page_origin_tap")
val searchPageDestinationTap = AnalyticsEvent("search_page_destination_tap")

/**
 * Groups the page view with the ways a place is picked on the page: a result, the map, the current
 * location, a favourite or a suggestion.
 */
object SearchAnalyticsEvents {
    val searchPageView = AnalyticsEvent("search_page_view")
    val searchPageSelectResult = AnalyticsEvent("search_page_select_result")
    val searchPageMapSelect = AnalyticsEvent("search_page_map_select")
    val searchPageCurrentLocation = AnalyticsEvent("search_page_current_location")
    val searchFavoriteSelect = AnalyticsEvent("search_favorite_select")
    val searchSuggestionSelect = AnalyticsEvent("search_suggestion_select")
}
