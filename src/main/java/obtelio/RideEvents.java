package obtelio;

import analytics.AnalyticsEvent;

import java.util.HashMap;

import kotlin.Unit;

/**
 * Shared analytics events, built once in the static initializer and reused by every caller.
 */
public final class RideEvents {
    public static final AnalyticsEvent editDestinationCapsuleEvent;
    public static final AnalyticsEvent editOriginCapsuleEvent;

    static {
        // No params, the default category and no extra setup, as AnalyticsEvent's defaults give.
        editOriginCapsuleEvent = new AnalyticsEvent("edit_origin_capsule", new HashMap<>(), "Passenger", event -> Unit.INSTANCE);
        editDestinationCapsuleEvent = new AnalyticsEvent("edit_destination_capsule", new HashMap<>(), "Passenger", event -> Unit.INSTANCE);
    }

    public static final AnalyticsEvent getEditDestinationCapsuleEvent() {
        return editDestinationCapsuleEvent;
    }

    public static final AnalyticsEvent getEditOriginCapsuleEvent() {
        return editOriginCapsuleEvent;
    }
}
