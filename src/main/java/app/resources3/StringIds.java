/*
 * Holds named int constants and nothing else: every member is a public static final int field read
 * directly off the class, and the public no-argument constructor sets no state. Fields given a
 * literal initializer are compile-time constants, which the Java compiler copies into each class
 * that reads them. A change to one of those values therefore reaches a reader only after that
 * reader is recompiled. rial and tooltip_total are assigned in the static initializer instead, so
 * readers load them from this class at run time, and they cannot serve as switch case labels.
 */
package app.resources3;

/**
 * The fields from abc_action_bar_home_description through without_stop are declared sorted by
 * name, and their values rise strictly in that same order, so no two of them are equal. The four
 * fields declared after them break both orders.
 */
public final class StringIds {
    /**
     * Values from here through abc_toolbar_collapse_description rise by exactly one per field,
     * from 2131951631 to 2131951657, giving 27 consecutive ints.
     */
    public static final int abc_action_bar_home_description = 2131951631;

    public static final int abc_action_bar_up_description = 2131951632;

    public static final int abc_action_menu_overflow_description = 2131951633;

    public static final int abc_action_mode_done = 2131951634;

    public static final int abc_activity_chooser_view_see_all = 2131951635;

    public static final int abc_activitychooserview_choose_application = 2131951636;

    public static final int abc_capital_off = 2131951637;

    public static final int abc_capital_on = 2131951638;

    public static final int abc_menu_alt_shortcut_label = 2131951639;

    public static final int abc_menu_ctrl_shortcut_label = 2131951640;

    public static final int abc_menu_delete_shortcut_label = 2131951641;

    public static final int abc_menu_enter_shortcut_label = 2131951642;

    public static final int abc_menu_function_shortcut_label = 2131951643;

    public static final int abc_menu_meta_shortcut_label = 2131951644;

    public static final int abc_menu_shift_shortcut_label = 2131951645;

    public static final int abc_menu_space_shortcut_label = 2131951646;

    public static final int abc_menu_sym_shortcut_label = 2131951647;

    public static final int abc_prepend_shortcut_label = 2131951648;

    public static final int abc_search_hint = 2131951649;

    public static final int abc_searchview_description_clear = 2131951650;

    public static final int abc_searchview_description_query = 2131951651;

    public static final int abc_searchview_description_search = 2131951652;

    public static final int abc_searchview_description_submit = 2131951653;

    public static final int abc_searchview_description_voice = 2131951654;

    public static final int abc_shareactionprovider_share_with = 2131951655;

    public static final int abc_shareactionprovider_share_with_application = 2131951656;

    public static final int abc_toolbar_collapse_description = 2131951657;

    /**
     * From here on, steps can be larger than one. This value is 52 above the previous field's
     * 2131951657, so code must not assume that neighbouring names hold neighbouring values.
     */
    public static final int appbar_scrolling_view_behavior = 2131951709;

    public static final int bottom_sheet_behavior = 2131951740;

    public static final int call_driver = 2131951753;

    public static final int character_counter_content_description = 2131951793;

    public static final int character_counter_overflowed_content_description = 2131951794;

    public static final int character_counter_pattern = 2131951795;

    public static final int chat_message_notification_my_name = 2131951796;

    public static final int chat_message_notification_reply_label = 2131951797;

    public static final int chat_message_notification_title = 2131951798;

    public static final int chip_text = 2131951806;

    public static final int clear_text_end_icon_content_description = 2131951812;

    public static final int close = 2131951813;

    /**
     * This field and those after it through common_signin_button_text_long form a run of 18
     * consecutive values, from 2131951820 to 2131951837.
     */
    public static final int common_google_play_services_enable_button = 2131951820;

    public static final int common_google_play_services_enable_text = 2131951821;

    public static final int common_google_play_services_enable_title = 2131951822;

    public static final int common_google_play_services_install_button = 2131951823;

    public static final int common_google_play_services_install_text = 2131951824;

    public static final int common_google_play_services_install_title = 2131951825;

    public static final int common_google_play_services_notification_channel_name = 2131951826;

    public static final int common_google_play_services_notification_ticker = 2131951827;

    public static final int common_google_play_services_unknown_issue = 2131951828;

    public static final int common_google_play_services_unsupported_text = 2131951829;

    public static final int common_google_play_services_update_button = 2131951830;

    public static final int common_google_play_services_update_text = 2131951831;

    public static final int common_google_play_services_update_title = 2131951832;

    public static final int common_google_play_services_updating_text = 2131951833;

    public static final int common_google_play_services_wear_update_text = 2131951834;

    public static final int common_open_on_phone = 2131951835;

    public static final int common_signin_button_text = 2131951836;

    public static final int common_signin_button_text_long = 2131951837;

    public static final int confirm = 2131951840;

    public static final int delete = 2131951913;

    public static final int delete_destination_button_title = 2131951914;

    public static final int destination_item_title_descriptor = 2131951931;

    public static final int dialog_understood = 2131951944;

    public static final int edit_destination_button_title = 2131952059;

    public static final int edit_destination_title_descriptor = 2131952062;

    public static final int error_icon_content_description = 2131952090;

    public static final int exposed_dropdown_menu_content_description = 2131952101;

    public static final int fab_transformation_scrim_behavior = 2131952102;

    public static final int fab_transformation_sheet_behavior = 2131952103;

    public static final int female = 2131952155;

    public static final int first_last_name = 2131952167;

    public static final int gender = 2131952187;

    public static final int hide_bottom_view_on_scroll_behavior = 2131952207;

    public static final int hour = 2131952223;

    public static final int icon_content_description = 2131952225;

    public static final int insufficient_balance = 2131952243;

    public static final int item_view_role_description = 2131952250;

    /**
     * This field and the 24 fields after it run consecutively from 2131952352 to 2131952376, which
     * is 25 values in all.
     */
    public static final int male = 2131952352;

    public static final int mapbox_attributionErrorNoBrowser = 2131952353;

    public static final int mapbox_attributionTelemetryMessage = 2131952354;

    public static final int mapbox_attributionTelemetryNegative = 2131952355;

    public static final int mapbox_attributionTelemetryNeutral = 2131952356;

    public static final int mapbox_attributionTelemetryPositive = 2131952357;

    public static final int mapbox_attributionTelemetryTitle = 2131952358;

    public static final int mapbox_attribution_osm = 2131952359;

    public static final int mapbox_attributionsDialogTitle = 2131952360;

    public static final int mapbox_attributionsIconContentDescription = 2131952361;

    public static final int mapbox_compassContentDescription = 2131952362;

    public static final int mapbox_mapActionDescription = 2131952363;

    public static final int mapbox_myLocationViewContentDescription = 2131952364;

    public static final int mapbox_offline_error_region_definition_invalid = 2131952365;

    public static final int mapbox_style_dark = 2131952366;

    public static final int mapbox_style_light = 2131952367;

    public static final int mapbox_style_mapbox_streets = 2131952368;

    public static final int mapbox_style_outdoors = 2131952369;

    public static final int mapbox_style_satellite = 2131952370;

    public static final int mapbox_style_satellite_streets = 2131952371;

    public static final int mapbox_style_traffic_day = 2131952372;

    public static final int mapbox_style_traffic_night = 2131952373;

    public static final int mapbox_telemetryImproveMap = 2131952374;

    public static final int mapbox_telemetryLink = 2131952375;

    public static final int mapbox_telemetrySettings = 2131952376;

    public static final int material_slider_range_end = 2131952391;

    public static final int material_slider_range_start = 2131952392;

    public static final int messages = 2131952416;

    public static final int minute = 2131952420;

    /**
     * This field and those after it through mtrl_picker_toggle_to_year_selection run consecutively
     * from 2131952443 to 2131952477, which is 35 values.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952443;

    public static final int mtrl_chip_close_icon_content_description = 2131952444;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131952445;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131952446;

    public static final int mtrl_picker_a11y_next_month = 2131952447;

    public static final int mtrl_picker_a11y_prev_month = 2131952448;

    public static final int mtrl_picker_announce_current_selection = 2131952449;

    public static final int mtrl_picker_cancel = 2131952450;

    public static final int mtrl_picker_confirm = 2131952451;

    public static final int mtrl_picker_date_header_selected = 2131952452;

    public static final int mtrl_picker_date_header_title = 2131952453;

    public static final int mtrl_picker_date_header_unselected = 2131952454;

    public static final int mtrl_picker_day_of_week_column_header = 2131952455;

    public static final int mtrl_picker_invalid_format = 2131952456;

    public static final int mtrl_picker_invalid_format_example = 2131952457;

    public static final int mtrl_picker_invalid_format_use = 2131952458;

    public static final int mtrl_picker_invalid_range = 2131952459;

    public static final int mtrl_picker_navigate_to_year_description = 2131952460;

    public static final int mtrl_picker_out_of_range = 2131952461;

    public static final int mtrl_picker_range_header_only_end_selected = 2131952462;

    public static final int mtrl_picker_range_header_only_start_selected = 2131952463;

    public static final int mtrl_picker_range_header_selected = 2131952464;

    public static final int mtrl_picker_range_header_title = 2131952465;

    public static final int mtrl_picker_range_header_unselected = 2131952466;

    public static final int mtrl_picker_save = 2131952467;

    public static final int mtrl_picker_text_input_date_hint = 2131952468;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952469;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952470;

    public static final int mtrl_picker_text_input_day_abbr = 2131952471;

    public static final int mtrl_picker_text_input_month_abbr = 2131952472;

    public static final int mtrl_picker_text_input_year_abbr = 2131952473;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952474;

    public static final int mtrl_picker_toggle_to_day_selection = 2131952475;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952476;

    public static final int mtrl_picker_toggle_to_year_selection = 2131952477;

    public static final int nav_app_bar_navigate_up_description = 2131952480;

    public static final int nav_app_bar_open_drawer_description = 2131952481;

    public static final int navigate_back_content_description = 2131952482;

    public static final int no_chat_message = 2131952488;

    public static final int origin_format = 2131952519;

    public static final int password_toggle_content_description = 2131952537;

    public static final int path_password_eye = 2131952538;

    public static final int path_password_eye_mask_strike_through = 2131952539;

    public static final int path_password_eye_mask_visible = 2131952540;

    public static final int path_password_strike_through = 2131952541;

    public static final int pay_by_credit = 2131952543;

    public static final int payment_succeeded = 2131952555;

    public static final int person = 2131952559;

    public static final int person_count = 2131952560;

    public static final int person_count_formatted = 2131952561;

    public static final int ride_cost = 2131952703;

    public static final int ride_setting_option_waiting_time = 2131952734;

    public static final int search_menu_title = 2131952834;

    public static final int setting_discount_code = 2131952884;

    public static final int setting_option = 2131952887;

    public static final int status_bar_notification_info_overflow = 2131952970;

    public static final int sufficient_balance = 2131952980;

    public static final int toman = 2131953090;

    public static final int toman_only = 2131953091;

    public static final int tooltip_guide = 2131953094;

    public static final int understand = 2131953122;

    public static final int waiting_time_formatted_minute = 2131953157;

    public static final int with_line_passenger = 2131953176;

    public static final int without_passenger = 2131953177;

    public static final int without_stop = 2131953178;

    /**
     * Declared blank and assigned in the static initializer, so this is not a constant expression
     * and readers fetch it at run time. Its value, 2131952699, falls between
     * person_count_formatted and ride_cost, outside the declaration order.
     */
    public static final int rial;

    /**
     * Also a blank final set in the static initializer. Its value, 2131953096, falls between
     * tooltip_guide at 2131953094 and understand at 2131953122.
     */
    public static final int tooltip_total;

    /**
     * Declared after the sorted run but valued below every other field. 2131951628 is 3 less than
     * abc_action_bar_home_description, the smallest value above.
     */
    public static final int UnSeenLabel = 2131951628;

    /**
     * Initialized inline, so unlike rial and tooltip_total this is a compile-time constant. Its
     * value, 2131952851, lies between search_menu_title and setting_discount_code.
     */
    public static final int seen_label = 2131952851;

    static {
        // A blank static final must be assigned exactly once before this initializer ends, so
        // dropping either assignment is a compile error. Both assignments run when StringIds is
        // first initialized.
        rial = 2131952699;
        tooltip_total = 2131953096;
    }

    /**
     * Has an empty body, and since every field is static, instances carry nothing.
     */
    public StringIds() {
    }
}
