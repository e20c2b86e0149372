/*
 * Holds the ride flow's analytics events as shared constants, each built once when the class loads
 * by passing a fixed event name to simpleEvent. Callers either read the public fields directly or
 * use the static getters, which return the very same objects, so both paths report identical
 * events. Nothing here sends or changes an event; it only names them.
 */
package app.ride.analytics;

import analytics.AnalyticsEvent;

import static app.res.SimpleAnalyticsEvent.simpleEvent;

public final class RideAnalyticsEvents {

    /**
     * Field names in this group differ from their event strings, which all start with
     * smart_preview, so search logs by the string, not the field name.
     */
    public static final AnalyticsEvent evvoMexSearchTap =
            simpleEvent("smart_preview_search_tap");
    public static final AnalyticsEvent evvoMexSelectDestination =
            simpleEvent("smart_preview_select_destination");
    public static final AnalyticsEvent evvoMexSelectFavorite =
            simpleEvent("smart_preview_select_favorite");
    public static final AnalyticsEvent evvoMexBottomSheetOpen =
            simpleEvent("smart_preview_bottom_sheet_open");

    /**
     * Destination page events; each event string is the field name written in snake case.
     */
    public static final AnalyticsEvent destinationPageView =
            simpleEvent("destination_page_view");
    public static final AnalyticsEvent destinationPageSearchTap =
            simpleEvent("destination_page_search_tap");
    public static final AnalyticsEvent destinationPageConfirm =
            simpleEvent("destination_page_confirm");

    /**
     * Pickup page events mirror the destination page set, using the pickup_page prefix.
     */
    public static final AnalyticsEvent pickupPageView =
            simpleEvent("pickup_page_view");
    public static final AnalyticsEvent pickupPageSearchTap =
            simpleEvent("pickup_page_search_tap");
    public static final AnalyticsEvent pickupPageConfirm =
            simpleEvent("pickup_page_confirm");


    /**
     * The string writes oneclick as one word, not one_click as the field name would suggest.
     */
    public static final AnalyticsEvent rideRequestOneClickConfirm =
            simpleEvent("ride_request_oneclick_confirm");

    public static final AnalyticsEvent rideRequestOneClickCancel =
            simpleEvent("ride_request_oneclick_cancel");

    /**
     * Ride setting events all share the ride_setting prefix in their strings.
     */
    public static final AnalyticsEvent rideSettingClick =
            simpleEvent("ride_setting_click");

    public static final AnalyticsEvent rideSettingOriginEdit =
            simpleEvent("ride_setting_origin_edit");

    public static final AnalyticsEvent rideSettingDestinationEdit =
            simpleEvent("ride_setting_destination_edit");

    /**
     * The event string joins backto rather than using back_to.
     */
    public static final AnalyticsEvent rideSettingBackToOrigin =
            simpleEvent("ride_setting_backto_origin");

    public static final AnalyticsEvent rideSettingAddDestination =
            simpleEvent("ride_setting_add_destination");

    public static final AnalyticsEvent rideSettingDeleteDestination =
            simpleEvent("ride_setting_delete_destination");

    public static final AnalyticsEvent rideSettingWaitingTime =
            simpleEvent("ride_setting_waiting_time");

    /**
     * Closes the ride setting group; its string follows the plain snake case rule.
     */
    public static final AnalyticsEvent rideSettingConfirm =
            simpleEvent("ride_setting_confirm");

    /**
     * Named torvaVex in code but logged under the ride_preview_voucher prefix.
     */
    public static final AnalyticsEvent torvaVexVoucher =
            simpleEvent("ride_preview_voucher");

    public static final AnalyticsEvent torvaVexVoucherConfirm =
            simpleEvent("ride_preview_voucher_confirm");

    /**
     * Getters return the same constants as the fields, so swapping a field read for a getter call
     * changes nothing at runtime.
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

    /**
     * Getters are not in field order; each still returns the field its name matches.
     */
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

    /**
     * The evvoMex getters come last, though their fields are declared first.
     */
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
