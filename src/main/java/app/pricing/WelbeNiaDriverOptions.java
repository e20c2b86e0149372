package app.pricing;

import static app.res.SimpleAnalyticsEvent.simpleEvent;

import analytics.AnalyticsEvent;

public final class WelbeNiaDriverOptions {
    /**
     * Each event carries only its name; the other arguments are null and 14, shared by all three
     * events.
     */
    public static final AnalyticsEvent gallaRoSettingsChatDriver = simpleEvent("in_ride_settings_driver_chat");
    public static final AnalyticsEvent gallaRoSettingsCallDriver = simpleEvent("in_ride_settings_driver_call");
    public static final AnalyticsEvent gallaRoSettingsSmsDriver = simpleEvent("in_ride_settings_driver_sms");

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
