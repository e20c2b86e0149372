package block;

import analytics.AnalyticsEvent;

public final class BlockAnalyticsEvents {

    /**
     * Both events pass identical arguments apart from the event name.
     */
    public static final AnalyticsEvent increaseAmountBlockEvent = new AnalyticsEvent("block_increase_amount_selected", null, null, null, 14, null);

    public static final AnalyticsEvent callCenterBlockEvent = new AnalyticsEvent("block_call_center_selected", null, null, null, 14, null);

    public static final AnalyticsEvent getCallCenterBlockEvent() {
        return callCenterBlockEvent;
    }

    public static final AnalyticsEvent getIncreaseAmountBlockEvent() {
        return increaseAmountBlockEvent;
    }

}
