package analytics

// Origin suggestions on the map

val clickOriginSuggested = AnalyticsEvent("click_origin_suggested")
