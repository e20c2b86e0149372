package settings

import analytics.AnalyticsEvent

/** Events of the settings screen. */
object SettingAnalytics {
    /** The waiting game's button on the settings screen was tapped. */
    val settingGameIcon = AnalyticsEvent("setting_game_icon")
}
