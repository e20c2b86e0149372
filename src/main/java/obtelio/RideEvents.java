/*
 * Holds two analytics events for editing the origin and destination capsules. Each is built once
 * by simpleEvent in the static block and then returned by its getter.
 */
package obtelio;

import analytics.AnalyticsEvent;
import static app.res.SimpleAnalyticsEvent.simpleEvent;

public final class RideEvents {
    public static final AnalyticsEvent editDestinationCapsuleEvent;
    public static final AnalyticsEvent editOriginCapsuleEvent;

    static {
        // The fields are final and have no initializers, so each has to be assigned exactly once
        // in this block.
        editOriginCapsuleEvent = simpleEvent("edit_origin_capsule");
        editDestinationCapsuleEvent = simpleEvent("edit_destination_capsule");
    }

    /**
     * Every call returns the same shared instance.
     */
    public static final AnalyticsEvent getEditDestinationCapsuleEvent() {
        return editDestinationCapsuleEvent;
    }

    public static final AnalyticsEvent getEditOriginCapsuleEvent() {
        return editOriginCapsuleEvent;
    }
}
