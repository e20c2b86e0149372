package app.res;

import analytics.AnalyticsEvent;

/**
 * Fixed analytics events keyed by name; each is built once and shared by all callers.
 */
public final class AnalyticsEvents {

    /**
     * The 14 is a flags value paired with the three nulls passed before it; every event here uses
     * the same pattern.
     */
    public static final AnalyticsEvent selectOriginEvent = new AnalyticsEvent("select_origin_button", null, null, null, 14, null);

    public static final AnalyticsEvent selectDestinationEvent = new AnalyticsEvent("select_destination_button", null, null, null, 14, null);

    /**
     * Event named after the supermarket capsule although the field calls it a POI button.
     */
    public static final AnalyticsEvent selectPoiButtonEvent = new AnalyticsEvent("supermarket_capsule", null, null, null, 14, null);

    public static final AnalyticsEvent selectCurrentLocationEvent = new AnalyticsEvent("select_current_location", null, null, null, 14, null);

    public static final AnalyticsEvent selectFavoriteHomePageEvent = new AnalyticsEvent("select_favorites_homepage", null, null, null, 14, null);

    public static final AnalyticsEvent selectOriginPinEvent = new AnalyticsEvent("select_origin_pin", null, null, null, 14, null);

    public static final AnalyticsEvent selectDestinationPinEvent = new AnalyticsEvent("select_destination_pin", null, null, null, 14, null);

    public static final AnalyticsEvent tapSearchBoxEvent = new AnalyticsEvent("tap_search_bar", null, null, null, 14, null);

    public static final AnalyticsEvent draneRelShowEvent = new AnalyticsEvent("suggested_destination_view", null, null, null, 14, null);

    public static final AnalyticsEvent draneRelAcceptEvent = new AnalyticsEvent("suggested_destination_accept", null, null, null, 14, null);

    public static final AnalyticsEvent draneRelDeclineEvent = new AnalyticsEvent("suggested_destination_decline", null, null, null, 14, null);

    /**
     * Pickup suggestion events are sent under origin_suggestion names.
     */
    public static final AnalyticsEvent pickupSuggestionShowEvent = new AnalyticsEvent("origin_suggestion_view", null, null, null, 14, null);

    public static final AnalyticsEvent pickupSuggestionAcceptEvent = new AnalyticsEvent("origin_suggestion_accept", null, null, null, 14, null);

    public static final AnalyticsEvent pickupSuggestionDeclineEvent = new AnalyticsEvent("origin_suggestion_decline", null, null, null, 14, null);

    /**
     * Fired on tapping a suggestion marker, before the suggestion is chosen.
     */
    public static final AnalyticsEvent pickupSuggestionMarkerClickedEvent = new AnalyticsEvent("pickup_suggestion_before_select", null, null, null, 14, null);

    public static final AnalyticsEvent homePageBannerSelectionEvent = new AnalyticsEvent("homepage_banner_select", null, null, null, 14, null);

    public static final AnalyticsEvent homePageBannerMoreEvent = new AnalyticsEvent("homepage_banner_more", null, null, null, 14, null);

    /**
     * The getters return the same shared instances as the public fields.
     */
    public static final AnalyticsEvent getDraneRelAcceptEvent() {
        return draneRelAcceptEvent;
    }

    public static final AnalyticsEvent getDraneRelDeclineEvent() {
        return draneRelDeclineEvent;
    }

    public static final AnalyticsEvent getDraneRelShowEvent() {
        return draneRelShowEvent;
    }

    public static final AnalyticsEvent getHomePageBannerMoreEvent() {
        return homePageBannerMoreEvent;
    }

    public static final AnalyticsEvent getHomePageBannerSelectionEvent() {
        return homePageBannerSelectionEvent;
    }

    public static final AnalyticsEvent getPickupSuggestionAcceptEvent() {
        return pickupSuggestionAcceptEvent;
    }

    public static final AnalyticsEvent getPickupSuggestionDeclineEvent() {
        return pickupSuggestionDeclineEvent;
    }

    public static final AnalyticsEvent getPickupSuggestionMarkerClickedEvent() {
        return pickupSuggestionMarkerClickedEvent;
    }

    public static final AnalyticsEvent getPickupSuggestionShowEvent() {
        return pickupSuggestionShowEvent;
    }

    public static final AnalyticsEvent getSelectCurrentLocationEvent() {
        return selectCurrentLocationEvent;
    }

    public static final AnalyticsEvent getSelectDestinationEvent() {
        return selectDestinationEvent;
    }

    public static final AnalyticsEvent getSelectDestinationPinEvent() {
        return selectDestinationPinEvent;
    }

    public static final AnalyticsEvent getSelectFavoriteHomePageEvent() {
        return selectFavoriteHomePageEvent;
    }

    public static final AnalyticsEvent getSelectOriginEvent() {
        return selectOriginEvent;
    }

    public static final AnalyticsEvent getSelectOriginPinEvent() {
        return selectOriginPinEvent;
    }

    public static final AnalyticsEvent getSelectPoiButtonEvent() {
        return selectPoiButtonEvent;
    }

    public static final AnalyticsEvent getTapSearchBoxEvent() {
        return tapSearchBoxEvent;
    }
}
