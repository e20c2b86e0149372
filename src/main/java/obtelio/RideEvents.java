package obtelio;

import static app.res.SimpleAnalyticsEvent.simpleEvent;

import analytics.AnalyticsEvent;

/**
 * Shared analytics events, built once in the static initializer and reused by every caller.
 */
public final class RideEvents {
    public static final AnalyticsEvent editDestinationCapsuleEvent;
    public static final AnalyticsEvent editOriginCapsuleEvent;

    static {
        // The 14 appears to be the default-argument mask for the three nulls that follow; keep it
        // in step with the AnalyticsEvent constructor.
        editOriginCapsuleEvent = simpleEvent("edit_origin_capsule");
        editDestinationCapsuleEvent = simpleEvent("edit_destination_capsule");
    }

    public static final AnalyticsEvent getEditDestinationCapsuleEvent() {
        return editDestinationCapsuleEvent;
    }

    public static final AnalyticsEvent getEditOriginCapsuleEvent() {
        return editOriginCapsuleEvent;
    }
}
