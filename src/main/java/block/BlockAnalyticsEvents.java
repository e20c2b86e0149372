/*
 * Holds two analytics events, each created once at class load from a fixed name. Its getters
 * return those same instances on every call.
 */
package block;

import analytics.AnalyticsEvent;
import static app.res.SimpleAnalyticsEvent.simpleEvent;

public final class BlockAnalyticsEvents {

    public static final AnalyticsEvent increaseAmountBlockEvent = simpleEvent("block_increase_amount_selected");

    public static final AnalyticsEvent callCenterBlockEvent = simpleEvent("block_call_center_selected");

    public static final AnalyticsEvent getCallCenterBlockEvent() {
        return callCenterBlockEvent;
    }

    public static final AnalyticsEvent getIncreaseAmountBlockEvent() {
        return increaseAmountBlockEvent;
    }

}
