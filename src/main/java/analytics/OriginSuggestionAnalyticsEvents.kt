package analytics

// Origin and pickup suggestions on the map

val clickOriginSuggested = AnalyticsEvent("click_origin_suggested")
val pickupSuggestionMarkerClickedEvent = AnalyticsEvent("pickup_suggestion_marker_clicked")
