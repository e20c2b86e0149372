package events

import analytics.AnalyticsEvent

// Ride request screens: the smart preview sheet and the starred places on the map.
val addFavoriteInEvvoMex = AnalyticsEvent("smart_preview_add_favorite")
val selectDestinationFromEvvoMex = AnalyticsEvent("smart_preview_select_item")
val selectStaredLocation = AnalyticsEvent("select_stared_location")
