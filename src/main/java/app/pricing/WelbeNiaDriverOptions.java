package app.pricing;

import analytics.AnalyticsEvent;

public final class WelbeNiaDriverOptions {
    /**
     * Each event carries only its name; the other arguments are null and 14, shared by all three
     * events.
     */
    public static final AnalyticsEvent gallaRoSettingsChatDriver = new AnalyticsEvent("in_ride_settings_driver_chat", null, null, null, 14, null);
    public static final AnalyticsEvent gallaRoSettingsCallDriver = new AnalyticsEvent("in_ride_settings_driver_call", null, null, null, 14, null);
    public static final AnalyticsEvent gallaRoSettingsSmsDriver = new AnalyticsEvent("in_ride_settings_driver_sms", null, null, null, 14, null);

    public static final AnalyticsEvent getGallaRoSettingsCallDriver() {
        return gallaRoSettingsCallDriver;
    }

    public static final AnalyticsEvent getGallaRoSettingsChatDriver() {
        return gallaRoSettingsChatDriver;
    }

    public static final AnalyticsEvent getGallaRoSettingsSmsDriver() {
        return gallaRoSettingsSmsDriver;
    }
}
