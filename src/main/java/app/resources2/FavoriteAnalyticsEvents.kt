/*
 * Defines the analytics events for the favorites flow: adding home, work and custom favorites,
 * choosing an icon, dismissing the creation sheet, and showing or answering a favorite suggestion.
 */
package app.resources2

import analytics.AnalyticsEvent
import analytics.log

val selectFavoriteSearchEvent =
    AnalyticsEvent(key = "select_favorites_search")

val addHomeFavoriteEvent =
    AnalyticsEvent(key = "add_favorite_home")

val addWorkFavoriteEvent =
    AnalyticsEvent(key = "add_favorite_work")

val addCustomFavoriteEvent =
    AnalyticsEvent(key = "add_favorite_custom")

fun logAddCustomFavoriteEvent(title: String) {
    // Unlike the fixed events, this builds a new event on each call and logs it immediately. The
    // event carries the title as a parameter and uses a different key from addCustomFavoriteEvent.
    log(AnalyticsEvent("add_favorite_other", mutableMapOf("title" to title)))
}

val selectFavoriteIconChangeEvent =
    AnalyticsEvent(key = "select_icon_favorite")

val dismissCreateFavoriteBottomSheetDialogEvent =
    AnalyticsEvent(key = "favorite_cancel")

val favoriteSuggestionShowEvent =
    AnalyticsEvent(key = "favorite_suggestion_shown")

val favoriteSuggestionViewEvent =
    AnalyticsEvent(key = "favorite_suggestion_view")

val favoriteSuggestionAcceptEvent =
    AnalyticsEvent(key = "favorite_suggestion_confirm")

val favoriteSuggestionDeclineEvent =
    AnalyticsEvent(key = "favorite_suggestion_decline")

val favoriteSuggestionRemindLaterEvent =
    AnalyticsEvent(key = "favorite_suggestion_remind_later")

val favoriteSuggestionEvent =
    AnalyticsEvent(key = "favorite_suggestion")
