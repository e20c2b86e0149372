package app.ride.analytics;

import analytics.AnalyticsEvent;

/**
 * Holds the ride flow's analytics events as shared constants created once when the class loads.
 */
public final class RideAnalyticsEvents {

    /**
     * Every event here passes the same fixed arguments apart from its name. The name string is
     * what tells the events apart, so each one must stay unique.
     */
    public static final AnalyticsEvent evvoMexSearchTap =
            new AnalyticsEvent("smart_preview_search_tap", null, null, null, 14, null);
    public static final AnalyticsEvent evvoMexSelectDestination =
            new AnalyticsEvent("smart_preview_select_destination", null, null, null, 14, null);
    public static final AnalyticsEvent evvoMexSelectFavorite =
            new AnalyticsEvent("smart_preview_select_favorite", null, null, null, 14, null);
    public static final AnalyticsEvent evvoMexBottomSheetOpen =
            new AnalyticsEvent("smart_preview_bottom_sheet_open", null, null, null, 14, null);

    public static final AnalyticsEvent destinationPageView =
            new AnalyticsEvent("destination_page_view", null, null, null, 14, null);
    public static final AnalyticsEvent destinationPageSearchTap =
            new AnalyticsEvent("destination_page_search_tap", null, null, null, 14, null);
    public static final AnalyticsEvent destinationPageConfirm =
            new AnalyticsEvent("destination_page_confirm", null, null, null, 14, null);

    public static final AnalyticsEvent pickupPageView =
            new AnalyticsEvent("pickup_page_view", null, null, null, 14, null);
    public static final AnalyticsEvent pickupPageSearchTap =
            new AnalyticsEvent("pickup_page_search_tap", null, null, null, 14, null);
    public static final AnalyticsEvent pickupPageConfirm =
            new AnalyticsEvent("pickup_page_confirm", null, null, null, 14, null);


    /**
     * The one-click confirm and cancel events sit under the ride_request prefix, separate from the
     * ride_setting group.
     */
    public static final AnalyticsEvent rideRequestOneClickConfirm =
            new AnalyticsEvent("ride_request_oneclick_confirm", null, null, null, 14, null);

    public static final AnalyticsEvent rideRequestOneClickCancel =
            new AnalyticsEvent("ride_request_oneclick_cancel", null, null, null, 14, null);

    public static final AnalyticsEvent rideSettingClick =
            new AnalyticsEvent("ride_setting_click", null, null, null, 14, null);

    public static final AnalyticsEvent rideSettingOriginEdit =
            new AnalyticsEvent("ride_setting_origin_edit", null, null, null, 14, null);

    public static final AnalyticsEvent rideSettingDestinationEdit =
            new AnalyticsEvent("ride_setting_destination_edit", null, null, null, 14, null);

    public static final AnalyticsEvent rideSettingBackToOrigin =
            new AnalyticsEvent("ride_setting_backto_origin", null, null, null, 14, null);

    public static final AnalyticsEvent rideSettingAddDestination =
            new AnalyticsEvent("ride_setting_add_destination", null, null, null, 14, null);

    public static final AnalyticsEvent rideSettingDeleteDestination =
            new AnalyticsEvent("ride_setting_delete_destination", null, null, null, 14, null);

    public static final AnalyticsEvent rideSettingWaitingTime =
            new AnalyticsEvent("ride_setting_waiting_time", null, null, null, 14, null);

    public static final AnalyticsEvent rideSettingConfirm =
            new AnalyticsEvent("ride_setting_confirm", null, null, null, 14, null);

    /**
     * Voucher events use the ride_preview prefix. Tapping the voucher entry and confirming a
     * voucher are recorded as two separate events.
     */
    public static final AnalyticsEvent torvaVexVoucher =
            new AnalyticsEvent("ride_preview_voucher", null, null, null, 14, null);

    public static final AnalyticsEvent torvaVexVoucherConfirm =
            new AnalyticsEvent("ride_preview_voucher_confirm", null, null, null, 14, null);

    /**
     * The getters hand back the same shared instances as the public fields, so callers never get a
     * fresh copy.
     */
    public static final AnalyticsEvent getDestinationPageConfirm() {
        return destinationPageConfirm;
    }

    public static final AnalyticsEvent getDestinationPageSearchTap() {
        return destinationPageSearchTap;
    }

    public static final AnalyticsEvent getDestinationPageView() {
        return destinationPageView;
    }

    public static final AnalyticsEvent getPickupPageConfirm() {
        return pickupPageConfirm;
    }

    public static final AnalyticsEvent getPickupPageSearchTap() {
        return pickupPageSearchTap;
    }

    public static final AnalyticsEvent getPickupPageView() {
        return pickupPageView;
    }

    public static final AnalyticsEvent getTorvaVexVoucher() {
        return torvaVexVoucher;
    }

    public static final AnalyticsEvent getTorvaVexVoucherConfirm() {
        return torvaVexVoucherConfirm;
    }

    public static final AnalyticsEvent getRideRequestOneClickCancel() {
        return rideRequestOneClickCancel;
    }

    public static final AnalyticsEvent getRideRequestOneClickConfirm() {
        return rideRequestOneClickConfirm;
    }

    public static final AnalyticsEvent getRideSettingAddDestination() {
        return rideSettingAddDestination;
    }

    public static final AnalyticsEvent getRideSettingBackToOrigin() {
        return rideSettingBackToOrigin;
    }

    public static final AnalyticsEvent getRideSettingClick() {
        return rideSettingClick;
    }

    public static final AnalyticsEvent getRideSettingConfirm() {
        return rideSettingConfirm;
    }

    public static final AnalyticsEvent getRideSettingDeleteDestination() {
        return rideSettingDeleteDestination;
    }

    public static final AnalyticsEvent getRideSettingDestinationEdit() {
        return rideSettingDestinationEdit;
    }

    public static final AnalyticsEvent getRideSettingOriginEdit() {
        return rideSettingOriginEdit;
    }

    public static final AnalyticsEvent getRideSettingWaitingTime() {
        return rideSettingWaitingTime;
    }

    public static final AnalyticsEvent getEvvoMexBottomSheetOpen() {
        return evvoMexBottomSheetOpen;
    }

    public static final AnalyticsEvent getEvvoMexSearchTap() {
        return evvoMexSearchTap;
    }

    public static final AnalyticsEvent getEvvoMexSelectDestination() {
        return evvoMexSelectDestination;
    }

    public static final AnalyticsEvent getEvvoMexSelectFavorite() {
        return evvoMexSelectFavorite;
    }
}
