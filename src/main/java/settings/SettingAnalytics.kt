package settings

import analytics.AnalyticsEvent

/**
 * Events of the settings page; the key is the name the analytics backend receives.
 */
object SettingAnalytics {
    val settingGameIcon = AnalyticsEvent("setting_game_icon")
}
