package app.ride.events

import analytics.AnalyticsEvent

/**
 * Contacting the driver from the in-ride settings page, by call or by text message.
 */
val gallaRoSettingsCallDriver = AnalyticsEvent("in_ride_settings_call_driver")

val gallaRoSettingsSmsDriver = AnalyticsEvent("in_ride_settings_sms_driver")
