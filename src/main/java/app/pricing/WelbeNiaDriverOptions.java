/*
 * Defines three analytics events for the in-ride settings actions of chatting with, calling or
 * texting the driver; each is built once when the class loads, and the static getters return that
 * same shared instance on every call.
 */
package app.pricing;

import analytics.AnalyticsEvent;

import static app.res.SimpleAnalyticsEvent.simpleEvent;

public final class WelbeNiaDriverOptions {
    /**
     * Each event carries only its name: no params, the default category and no setup.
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
