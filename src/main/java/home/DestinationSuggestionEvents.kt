package home

import analytics.AnalyticsEvent

/** The destination suggestion sheet of the home: shown, accepted, declined. */
val destinationSuggestionShowEvent = AnalyticsEvent("destination_suggestion_show")

val destinationSuggestionAcceptEvent = AnalyticsEvent("destination_suggestion_accept")

val destinationSuggestionDeclineEvent = AnalyticsEvent("destination_suggestion_decline")
