/*
 * Each field mirrors one R.layout id under an identical name, so code in this package can name its
 * layouts through one class. The ints are whatever R assigns and only identify a layout resource.
 */
package app.di2;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    /**
     * Entries are sorted alphabetically by resource name. Putting a new layout in its sorted place
     * keeps the list easy to compare against the layout resources.
     */
    public static final int car_plate_layout_black_and_white = R.layout.car_plate_layout_black_and_white;
    public static final int chat_preview_suggested_reply = R.layout.chat_preview_suggested_reply;
    public static final int dialog_driver_hearing_impaired_intro = R.layout.dialog_driver_hearing_impaired_intro;
    public static final int dialog_driver_is_hearing_impaired = R.layout.dialog_driver_is_hearing_impaired;
    public static final int dialog_forward_ride_bottom_sheet = R.layout.dialog_forward_ride_bottom_sheet;
    public static final int dialog_line_matched_status_bottom_sheet = R.layout.dialog_line_matched_status_bottom_sheet;
    public static final int dialog_line_price_bottom_sheet = R.layout.dialog_line_price_bottom_sheet;
    public static final int dialog_ride_status_bottom_sheet = R.layout.dialog_ride_status_bottom_sheet;
    /**
     * Renaming or deleting a layout breaks compilation of its line here, so this file has to
     * change together with the layout set.
     */
    public static final int dialog_safety_shake = R.layout.dialog_safety_shake;
    public static final int dialog_safety_with_share = R.layout.dialog_safety_with_share;
    public static final int fragment_safety_setting = R.layout.fragment_safety_setting;
    public static final int in_ride_question_layout = R.layout.in_ride_question_layout;
    public static final int item_chat_driver_card = R.layout.item_chat_driver_card;
    public static final int item_safety_alarm = R.layout.item_safety_alarm;
    public static final int item_safety_contact = R.layout.item_safety_contact;
    public static final int item_safety_setting_option = R.layout.item_safety_setting_option;
    public static final int item_share_safety = R.layout.item_share_safety;
    public static final int layout_in_ride_news_item = R.layout.layout_in_ride_news_item;
    public static final int layout_ride_rate_driver_card = R.layout.layout_ride_rate_driver_card;
    public static final int layout_separator = R.layout.layout_separator;
    /**
     * Similar names still map to separate resources, so car_plate_layout_black_and_white and
     * motorcycle_plate_layout_black_and_white carry two distinct ids.
     */
    public static final int motorcycle_plate_layout_black_and_white = R.layout.motorcycle_plate_layout_black_and_white;
    public static final int notification_chat_new_message = R.layout.notification_chat_new_message;
    public static final int rate_ride_receipt_item = R.layout.rate_ride_receipt_item;
    public static final int rating_reason_badge = R.layout.rating_reason_badge;
    public static final int rating_reason_text = R.layout.rating_reason_text;
    public static final int safety_fab_layout = R.layout.safety_fab_layout;
    public static final int screen_edit_destinations_search = R.layout.screen_edit_destinations_search;
    /**
     * These are static final ints set from constants, so their values are inlined into callers at
     * compile time. A caller compiled against an older R keeps the old number until it is rebuilt.
     */
    public static final int screen_inridetip = R.layout.screen_inridetip;
    public static final int screen_nps_extra_question = R.layout.screen_nps_extra_question;
    public static final int screen_rate_ride = R.layout.screen_rate_ride;
    public static final int screen_rate_ride_info = R.layout.screen_rate_ride_info;
    public static final int screen_ride_chat = R.layout.screen_ride_chat;
    public static final int screen_ride_edit_destinations = R.layout.screen_ride_edit_destinations;
    public static final int screen_safety_confirmation = R.layout.screen_safety_confirmation;
    public static final int timer_counting_layout = R.layout.timer_counting_layout;
    public static final int uncertain_price_layout = R.layout.uncertain_price_layout;
    public static final int view_blue_notification_banner = R.layout.view_blue_notification_banner;
    public static final int view_forward_dispatch_eta = R.layout.view_forward_dispatch_eta;
    /**
     * Adding a field here only exposes an id. The layout itself must already exist in R, or the
     * new line will not compile.
     */
    public static final int widget_driver_plate = R.layout.widget_driver_plate;
    public static final int widget_simple_plate = R.layout.widget_simple_plate;
}
