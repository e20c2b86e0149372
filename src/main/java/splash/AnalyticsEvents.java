package splash;

import analytics.AnalyticsEvent;

import static app.res.SimpleAnalyticsEvent.simpleEvent;

import app.common.TimeUtilsKt;

import taxi.tap30.passenger.domain.entity.TimeEpoch;

import kotlin.Pair;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

/**
 * Builds analytics events for the splash flow. The five fields are single shared instances, so
 * anything that mutates one, such as setting params, affects every later use. appOpenEvent instead
 * builds a new event on each call.
 */
public final class AnalyticsEvents {
    /**
     * Every fixed event here is a key-only event (no params, the default category), with only the
     * name changed.
     */
    public static final AnalyticsEvent connectionErrorViewEvent = simpleEvent("connection_error_view");
    public static final AnalyticsEvent connectionErrorObpEvent = simpleEvent("connection_error_obp");
    public static final AnalyticsEvent splashConnectionErrorRetryEvent = simpleEvent("connection_error_retry");
    public static final AnalyticsEvent optionalUpdateEvent = simpleEvent("optional_update_confirm");
    public static final AnalyticsEvent forceUpdateEvent = simpleEvent("force_update_confirm");

    /**
     * Builds the app-open event with three params: the user id, whether a ride is in progress, and
     * the time.
     */
    public static final AnalyticsEvent appOpenEvent(Integer userId, boolean hasActiveRide) {
        AnalyticsEvent analyticsEvent = simpleEvent("app_open");
        // Only this event turns on the WebEngage tracking flag; the shared events leave it unset.
        analyticsEvent.setWebEngageTrack(true);
        Pair[] pairs = new Pair[3];
        String userIdText;
        // A null userId falls back to "not set", so the param is always present and always a string.
        // A present id is sent as text, for example 42 becomes "42".
        if (userId == null || (userIdText = userId.toString()) == null) {
            userIdText = "not set";
        }
        pairs[0] = TuplesKt.to("userId",
                userIdText);
        pairs[1] = TuplesKt.to("isGallaRo",
                hasActiveRide);
        // Takes the current device time, adjusts it with the server-sync helper, and converts it
        // to a Date. The reported time therefore follows the synced clock rather than the raw
        // device clock.
        pairs[2] = TuplesKt.to("time", TimeUtilsKt.toJavaDate(TimeUtilsKt.syncDeviceTimeWithServer(TimeEpoch.Companion.now())));

        analyticsEvent.replaceParams(MapsKt.mapOf(pairs));
        return analyticsEvent;
    }

    public static final AnalyticsEvent getConnectionErrorViewEvent() {
        return connectionErrorViewEvent;
    }

    public static final AnalyticsEvent getForceUpdateEvent() {
        return forceUpdateEvent;
    }

    public static final AnalyticsEvent getOptionalUpdateEvent() {
        return optionalUpdateEvent;
    }

    public static final AnalyticsEvent getSplashConnectionErrorRetryEvent() {
        return splashConnectionErrorRetryEvent;
    }

    /**
     * Returns the event named "connection_error_obp" under a different getter name.
     */
    public static final AnalyticsEvent getSplashOBPClickedEvent() {
        return connectionErrorObpEvent;
    }
}
