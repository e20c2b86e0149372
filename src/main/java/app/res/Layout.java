/*
 * Mirrors layout ids from the generated R class under the same names, so code in this package can
 * write Layout.x for R.layout.x. Each field is assigned once from the R.layout field of the same
 * name; nothing here inflates or checks a layout. The fields are sorted by name, so layouts that
 * share a prefix such as dialog_, item_, layout_ or screen_ sit together.
 */
package app.res;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class Layout {
    /**
     * Every right-hand side must name an existing R.layout entry, so removing a layout file
     * without deleting its field here stops this class from compiling.
     */
    public static final int dialog_favoritelist = R.layout.dialog_favoritelist;
    /**
     * LayoutIds in app.prebook has a field of the same name, read from the same R.layout entry, so
     * both constants carry one value and either can be used.
     */
    public static final int dialog_prebook_hint = R.layout.dialog_prebook_hint;
    public static final int dialog_ride_preview_guide = R.layout.dialog_ride_preview_guide;
    public static final int evvomex_list_header_item = R.layout.evvomex_list_header_item;
    /**
     * Field names repeat the R.layout names character for character, so a search for a layout
     * file's name finds its field here.
     */
    public static final int favoirteitem_addhome = R.layout.favoirteitem_addhome;
    public static final int favoirteitem_addwork = R.layout.favoirteitem_addwork;
    public static final int favoirteitem_other = R.layout.favoirteitem_other;
    /**
     * Names ending in _screen, such as home_screen, super_app_screen and select_origin_screen,
     * sort by their first word and not among the screen_ fields.
     */
    public static final int home_screen = R.layout.home_screen;
    public static final int item_destination = R.layout.item_destination;
    public static final int item_origin = R.layout.item_origin;
    public static final int item_passenger_count = R.layout.item_passenger_count;
    /**
     * Nine item_ride_preview_ ids follow, each a separate layout. An adapter with several row
     * kinds, such as MultiLayoutAdapter through ItemBuilder.layoutId, can give each kind one of
     * them.
     */
    public static final int item_ride_preview_category = R.layout.item_ride_preview_category;
    public static final int item_ride_preview_disclaimer = R.layout.item_ride_preview_disclaimer;
    public static final int item_ride_preview_empty = R.layout.item_ride_preview_empty;
    public static final int item_ride_preview_guide_rule = R.layout.item_ride_preview_guide_rule;
    public static final int item_ride_preview_horizotal_service = R.layout.item_ride_preview_horizotal_service;
    public static final int item_ride_preview_selected = R.layout.item_ride_preview_selected;
    public static final int item_ride_preview_service_loading = R.layout.item_ride_preview_service_loading;
    public static final int item_ride_preview_un_available = R.layout.item_ride_preview_un_available;
    public static final int item_ride_preview_un_selected = R.layout.item_ride_preview_un_selected;
    /**
     * Like every field here, these are bare ints. MultiLayoutAdapter, for one, inflates such an id
     * with inflate(layoutId, parent, false), which leaves attaching the row to the RecyclerView.
     */
    public static final int layout_announcement_banner = R.layout.layout_announcement_banner;
    public static final int layout_direct_ride_request_bottomsheet = R.layout.layout_direct_ride_request_bottomsheet;
    public static final int layout_direct_ride_request_preview = R.layout.layout_direct_ride_request_preview;
    public static final int layout_evvomex_bottomsheet = R.layout.layout_evvomex_bottomsheet;
    public static final int layout_guide_button = R.layout.layout_guide_button;
    public static final int layout_loyalty_banner = R.layout.layout_loyalty_banner;
    public static final int layout_ride_preview_tabs = R.layout.layout_ride_preview_tabs;
    public static final int layout_search_bar = R.layout.layout_search_bar;
    public static final int onboarding_tutorial = R.layout.onboarding_tutorial;
    public static final int ride_preview_line = R.layout.ride_preview_line;
    public static final int ride_preview_request_description = R.layout.ride_preview_request_description;
    public static final int ride_preview_setting_option_content = R.layout.ride_preview_setting_option_content;
    public static final int screen_changeprice = R.layout.screen_changeprice;
    public static final int screen_confirm_destination = R.layout.screen_confirm_destination;
    public static final int screen_delivery_detail = R.layout.screen_delivery_detail;
    public static final int screen_destination_selection = R.layout.screen_destination_selection;
    public static final int screen_destination_suggestion = R.layout.screen_destination_suggestion;
    /**
     * screen_destination_suggestion and screen_destination_suggestion_new are two distinct ids,
     * and which one a screen uses is decided where it is inflated, not here. The same holds for
     * the _new select screens further down.
     */
    public static final int screen_destination_suggestion_new = R.layout.screen_destination_suggestion_new;
    public static final int screen_favoritelist = R.layout.screen_favoritelist;
    public static final int screen_general_guide = R.layout.screen_general_guide;
    public static final int screen_passenger_count = R.layout.screen_passenger_count;
    public static final int screen_pick_up_suggestion = R.layout.screen_pick_up_suggestion;
    public static final int screen_prebook_finding_driver = R.layout.screen_prebook_finding_driver;
    /**
     * The second prebook id only adds a _cancel_ride suffix; the two are unrelated ints despite
     * the shared prefix.
     */
    public static final int screen_prebook_finding_driver_cancel_ride = R.layout.screen_prebook_finding_driver_cancel_ride;
    public static final int screen_ride_preview_edit_destination = R.layout.screen_ride_preview_edit_destination;
    public static final int screen_ride_preview_horizontal_category = R.layout.screen_ride_preview_horizontal_category;
    public static final int screen_ride_preview_pre_book = R.layout.screen_ride_preview_pre_book;
    public static final int screen_ride_preview_request_description = R.layout.screen_ride_preview_request_description;
    public static final int screen_ride_preview_service_category = R.layout.screen_ride_preview_service_category;
    public static final int screen_ride_preview_setting_option = R.layout.screen_ride_preview_setting_option;
    public static final int screen_ride_preview_vertical_service_category = R.layout.screen_ride_preview_vertical_service_category;
    public static final int screen_ride_preview_welcome = R.layout.screen_ride_preview_welcome;
    public static final int screen_select_destination = R.layout.screen_select_destination;
    public static final int screen_select_destination_new = R.layout.screen_select_destination_new;
    public static final int screen_select_origin = R.layout.screen_select_origin;
    public static final int screen_select_origin_new = R.layout.screen_select_origin_new;
    public static final int screen_smart_preview_content = R.layout.screen_smart_preview_content;
    public static final int screen_surge_description = R.layout.screen_surge_description;
    public static final int screen_surge_price_change_description = R.layout.screen_surge_price_change_description;
    /**
     * select_origin_safety_v3 and select_origin_screen are different resources from
     * screen_select_origin and screen_select_origin_new, though they use the same words in another
     * order.
     */
    public static final int select_origin_safety_v3 = R.layout.select_origin_safety_v3;
    public static final int select_origin_screen = R.layout.select_origin_screen;
    public static final int smart_preview_list_favorite_item = R.layout.smart_preview_list_favorite_item;
    public static final int smart_preview_list_item = R.layout.smart_preview_list_item;
    public static final int smart_preview_shimmer = R.layout.smart_preview_shimmer;
    public static final int super_app_screen = R.layout.super_app_screen;
    public static final int toast_surge_success_price_down = R.layout.toast_surge_success_price_down;
    /**
     * widget_stop_time is the last field in name order; a new layout id keeps the sort only if it
     * goes in its alphabetical place.
     */
    public static final int widget_stop_time = R.layout.widget_stop_time;
}
