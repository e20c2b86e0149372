package app.bratenor.game

import analytics.AnalyticsEvent

/**
 * Events of the game played while a driver is being found.
 */
object GameAnalyticsEvents {
    val gameStarted = AnalyticsEvent("finding_driver_game_started")
}
