/*
 * Holds fixed analytics events as static constants, each built once by simpleEvent from a string
 * key when the class initializes, plus static getters that return those same instances. Callers
 * can read a field directly or call its getter and get the identical object either way, since
 * every field is final and set only once.
 */
package app.res;

import analytics.AnalyticsEvent;

import static app.res.SimpleAnalyticsEvent.simpleEvent;

/**
 * All members are static, so callers go through the class name, and every event exists once the
 * class has initialized.
 */
public final class AnalyticsEvents {

    /**
     * Every event here is a key alone, with the default params, category and setup.
     */
    public static final AnalyticsEvent selectOriginEvent = simpleEvent("select_origin_button");

    public static final AnalyticsEvent selectDestinationEvent = simpleEvent("select_destination_button");

    /**
     * The key sent is supermarket_capsule, not anything with poi in it, so reports list this event
     * under that key rather than the field name.
     */
    public static final AnalyticsEvent selectPoiButtonEvent = simpleEvent("supermarket_capsule");

    public static final AnalyticsEvent selectCurrentLocationEvent = simpleEvent("select_current_location");

    public static final AnalyticsEvent selectFavoriteHomePageEvent = simpleEvent("select_favorites_homepage");

    public static final AnalyticsEvent selectOriginPinEvent = simpleEvent("select_origin_pin");

    public static final AnalyticsEvent selectDestinationPinEvent = simpleEvent("select_destination_pin");

    public static final AnalyticsEvent tapSearchBoxEvent = simpleEvent("tap_search_bar");

    /**
     * The three draneRel fields send suggested_destination_ keys for view, accept and decline.
     */
    public static final AnalyticsEvent draneRelShowEvent = simpleEvent("suggested_destination_view");

    public static final AnalyticsEvent draneRelAcceptEvent = simpleEvent("suggested_destination_accept");

    public static final AnalyticsEvent draneRelDeclineEvent = simpleEvent("suggested_destination_decline");

    /**
     * Show, accept and decline for pickup suggestions send origin_suggestion_ keys, while the
     * marker-click event below sends a pickup_suggestion_ key; renaming either key changes what
     * gets recorded.
     */
    public static final AnalyticsEvent pickupSuggestionShowEvent = simpleEvent("origin_suggestion_view");

    public static final AnalyticsEvent pickupSuggestionAcceptEvent = simpleEvent("origin_suggestion_accept");

    public static final AnalyticsEvent pickupSuggestionDeclineEvent = simpleEvent("origin_suggestion_decline");

    public static final AnalyticsEvent pickupSuggestionMarkerClickedEvent = simpleEvent("pickup_suggestion_before_select");

    /**
     * Banner events are split into selecting a banner and asking for more.
     */
    public static final AnalyticsEvent homePageBannerSelectionEvent = simpleEvent("homepage_banner_select");

    public static final AnalyticsEvent homePageBannerMoreEvent = simpleEvent("homepage_banner_more");

    /**
     * The getters add no logic: each returns its final field, so every call gives back the same
     * object.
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
