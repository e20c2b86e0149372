/*
 * Gives string resource identifiers fixed int names that other code reads as static fields, with
 * no methods and no state that changes after loading. Most fields have int literal initializers,
 * which Java treats as constant variables and copies into every class compiled against them. A
 * second group of 34 fields is declared without values and filled once by the static initializer,
 * so readers fetch those at run time. One last field, declared after that block, copies its value
 * from R.string in the imported R class, and class initialization runs the block and that
 * initializer in textual order.
 */
package app.resources2;

import taxi.tapsi.passenger.R;

/**
 * Declared final and holding only static members, so it cannot be subclassed and no caller needs
 * an instance; a reference such as StringResources.ok never touches this class at run time,
 * because the compiler replaces a read of a constant variable with its literal, while the fields
 * filled in the static block are real field reads.
 */
public final class StringResources {
    /**
     * Each field with an int literal initializer is a compile-time constant, so a caller's
     * bytecode holds the number itself: after changing a value here every class that reads it must
     * be recompiled, or it keeps the old number. For example, code compiled while UnSeenLabel was
     * 2131951628 still carries 2131951628 even if this line later changes.
     */
    public static final int UnSeenLabel = 2131951628;
    public static final int aban = 2131951630;
    /**
     * Because these are constant expressions they may appear in switch case labels and annotation
     * elements; for instance case StringResources.abc_search_hint compiles to a comparison against
     * 2131951649, which the fields assigned in the static block further down do not allow.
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
     * add_favorite_hint is a literal constant while add_favorite_title, declared below without a
     * value, is assigned in the static block; a switch may therefore use add_favorite_hint as a
     * case label but not add_favorite_title, so moving a name from one group to the other can stop
     * such switches from compiling.
     */
    public static final int add_favorite_hint = 2131951680;
    public static final int add_favorite_select_title = 2131951682;
    public static final int androidx_startup = 2131951706;
    public static final int appbar_scrolling_view_behavior = 2131951709;
    public static final int azar = 2131951717;
    public static final int bahman = 2131951719;
    public static final int bottom_sheet_behavior = 2131951740;
    public static final int bottomsheet_action_expand_halfway = 2131951741;
    public static final int call_driver = 2131951753;
    public static final int cancel_prebook_description = 2131951758;
    public static final int cancel_prebook_ride_description = 2131951759;
    public static final int cancel_prebook_ride_title = 2131951760;
    public static final int cancel_prebook_title = 2131951761;
    public static final int character_counter_content_description = 2131951793;
    public static final int character_counter_overflowed_content_description = 2131951794;
    public static final int character_counter_pattern = 2131951795;
    public static final int chat_message_notification_my_name = 2131951796;
    public static final int chat_message_notification_reply_label = 2131951797;
    public static final int chat_message_notification_title = 2131951798;
    public static final int chip_text = 2131951806;
    public static final int choose_favorite_icon_title = 2131951808;
    public static final int clear_text_end_icon_content_description = 2131951812;
    public static final int close = 2131951813;
    public static final int close_drawer = 2131951815;
    public static final int close_sheet = 2131951816;
    public static final int comma = 2131951819;
    /**
     * Every field is public static final, so a write to any of them from other code is a compile
     * error; the literal fields cannot change at run time, and the blank finals below can only be
     * set inside this class's static initializer.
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
    /**
     * Reading one of these literal fields from another class does not initialize StringResources,
     * since the read is already a constant in the caller; only a read of a field from the
     * static-block group, or the R-backed field, forces the static block to run.
     */
    public static final int confirm = 2131951840;
    public static final int confirm_cancel_prebook = 2131951842;
    public static final int confirm_cancel_prebook_ride = 2131951843;
    public static final int crop_image_activity_no_permissions = 2131951887;
    public static final int crop_image_activity_title = 2131951888;
    public static final int crop_image_menu_crop = 2131951889;
    public static final int crop_image_menu_flip = 2131951890;
    public static final int crop_image_menu_flip_horizontally = 2131951891;
    public static final int crop_image_menu_flip_vertically = 2131951892;
    public static final int crop_image_menu_rotate_left = 2131951893;
    public static final int crop_image_menu_rotate_right = 2131951894;
    public static final int currency = 2131951895;
    public static final int current_credit_description_title_text_view_text = 2131951896;
    public static final int datepicker_prebook_selectdate = 2131951901;
    public static final int default_error_message = 2131951909;
    public static final int default_popup_window_title = 2131951911;
    public static final int delete = 2131951913;
    public static final int delete_destination_button_title = 2131951914;
    public static final int destination_item_title_descriptor = 2131951931;
    public static final int dey = 2131951938;
    public static final int dialog_ok = 2131951940;
    public static final int dialog_understood = 2131951944;
    public static final int download = 2131952026;
    public static final int dropdown_menu = 2131952046;
    public static final int edit_destination_button_title = 2131952059;
    public static final int edit_destination_title_descriptor = 2131952062;
    public static final int eighth_month = 2131952067;
    public static final int eleventh_month = 2131952068;
    public static final int email = 2131952069;
    public static final int enable = 2131952081;
    public static final int error_happened = 2131952089;
    public static final int error_icon_content_description = 2131952090;
    /**
     * error_unknown here (2131952091) is a literal constant, while unknown_error in the
     * static-block group gets 2131953123; they are separate fields with different values, so
     * swapping one name for the other changes both the identifier passed on and whether the read
     * is inlined.
     */
    public static final int error_unknown = 2131952091;
    public static final int errorparser_internetconnectionerror = 2131952093;
    public static final int errorparser_serveronknownerror = 2131952094;
    public static final int esfand = 2131952095;
    public static final int exposed_dropdown_menu_content_description = 2131952101;
    public static final int fab_transformation_scrim_behavior = 2131952102;
    public static final int fab_transformation_sheet_behavior = 2131952103;
    public static final int farvardin = 2131952106;
    public static final int favorite_address_choose_icon = 2131952109;
    public static final int favorite_address_details_explain = 2131952112;
    public static final int favorite_address_name = 2131952113;
    public static final int favorite_suggestion_accept_title = 2131952135;
    public static final int favorite_suggestion_cancel_title = 2131952137;
    public static final int favorite_suggestion_description = 2131952138;
    public static final int favorite_suggestion_later = 2131952139;
    public static final int favorite_suggestion_title = 2131952142;
    public static final int female = 2131952155;
    public static final int fifth_month = 2131952156;
    public static final int first_last_name = 2131952167;
    /**
     * Values follow the order of the declarations, not of any sequence the names suggest:
     * first_month is 2131952168, second_month 2131952850 and third_month 2131953025, gaps of 682
     * and 175, so one of these cannot be computed from another by adding an offset.
     */
    public static final int first_month = 2131952168;
    public static final int first_name = 2131952169;
    public static final int font_bold = 2131952170;
    public static final int font_light = 2131952171;
    public static final int font_medium = 2131952172;
    public static final int font_regular = 2131952173;
    public static final int font_ultra_light = 2131952174;
    public static final int fourth_month = 2131952179;
    public static final int friday = 2131952181;
    public static final int gcm_fallback_notification_channel_label = 2131952186;
    public static final int gender = 2131952187;
    public static final int guide = 2131952200;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952207;
    public static final int hour = 2131952223;
    public static final int icon_content_description = 2131952225;
    public static final int in_progress = 2131952226;
    public static final int indeterminate = 2131952238;
    public static final int insufficient_balance = 2131952243;
    public static final int item_view_role_description = 2131952250;
    public static final int khordad = 2131952251;
    public static final int last_name = 2131952252;
    public static final int loading_message = 2131952283;
    public static final int mail = 2131952349;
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
    public static final int material_clock_display_divider = 2131952380;
    public static final int material_clock_toggle_content_description = 2131952381;
    public static final int material_hour_selection = 2131952382;
    public static final int material_hour_suffix = 2131952383;
    public static final int material_minute_selection = 2131952384;
    public static final int material_minute_suffix = 2131952385;
    public static final int material_motion_easing_accelerated = 2131952386;
    public static final int material_motion_easing_decelerated = 2131952387;
    public static final int material_motion_easing_emphasized = 2131952388;
    public static final int material_motion_easing_linear = 2131952389;
    public static final int material_motion_easing_standard = 2131952390;
    public static final int material_slider_range_end = 2131952391;
    public static final int material_slider_range_start = 2131952392;
    public static final int material_timepicker_am = 2131952393;
    public static final int material_timepicker_clock_mode_description = 2131952394;
    public static final int material_timepicker_hour = 2131952395;
    public static final int material_timepicker_minute = 2131952396;
    public static final int material_timepicker_pm = 2131952397;
    public static final int material_timepicker_select_time = 2131952398;
    public static final int material_timepicker_text_input_mode_description = 2131952399;
    public static final int mehr = 2131952400;
    public static final int messages = 2131952416;
    public static final int metrix_key = 2131952418;
    public static final int minute = 2131952420;
    public static final int monday = 2131952430;
    public static final int mordad = 2131952434;
    public static final int more = 2131952435;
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
    public static final int navigation_menu = 2131952484;
    public static final int ninth_month = 2131952487;
    public static final int no_chat_message = 2131952488;
    public static final int not_selected = 2131952494;
    /**
     * A wildcard static import of this class brings short names such as off, ok and on into scope,
     * and any field or local with the same name in the importing class hides them there.
     */
    public static final int off = 2131952504;
    public static final int ok = 2131952505;
    public static final int on = 2131952506;
    public static final int ordibehesht = 2131952515;
    public static final int origin_favorite_title = 2131952518;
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
    public static final int pick_image_intent_chooser_title = 2131952564;
    public static final int prebook_reminder = 2131952583;
    public static final int prebook_reminder_description = 2131952585;
    public static final int prebook_ride = 2131952586;
    public static final int prebookdatepicker_submit = 2131952588;
    public static final int prebookdatepicker_today = 2131952589;
    public static final int prebookdatepicker_tomorrow = 2131952590;
    public static final int prebooking_estimatedprice = 2131952591;
    public static final int price_finalized = 2131952595;
    public static final int price_finalized_description = 2131952596;
    public static final int price_with_currency = 2131952600;
    public static final int range_end = 2131952623;
    public static final int range_start = 2131952624;
    public static final int remind_me_later = 2131952667;
    public static final int return_cancel_prebook = 2131952686;
    public static final int return_cancel_prebook_ride = 2131952687;
    public static final int rial = 2131952699;
    public static final int rials = 2131952700;
    public static final int ride_cost = 2131952703;
    public static final int ride_setting_option_waiting_time = 2131952734;
    /**
     * s1 to s7 hold seven consecutive values, 2131952769 through 2131952775, so s7 equals s1 + 6
     * here; that spacing belongs to these literals only, and the static-block fields follow no
     * such step.
     */
    public static final int s1 = 2131952769;
    public static final int s2 = 2131952770;
    public static final int s3 = 2131952771;
    public static final int s4 = 2131952772;
    public static final int s5 = 2131952773;
    public static final int s6 = 2131952774;
    public static final int s7 = 2131952775;
    public static final int saturday = 2131952817;
    public static final int search_favorite_default = 2131952830;
    public static final int search_menu_title = 2131952834;
    public static final int second_month = 2131952850;
    /**
     * Java names are case-sensitive and these mix styles, so UnSeenLabel (2131951628) and
     * seen_label (2131952851) are unrelated fields with different values.
     */
    public static final int seen_label = 2131952851;
    public static final int select_favotite_buttton_text = 2131952858;
    public static final int selected = 2131952864;
    public static final int server_error_formatted = 2131952878;
    public static final int setting_discount_code = 2131952884;
    public static final int setting_option = 2131952887;
    public static final int seventh_month = 2131952907;
    public static final int shahrivar = 2131952908;
    public static final int sixth_month = 2131952945;
    public static final int status_bar_notification_info_overflow = 2131952970;
    public static final int submit_prebook_cancelation_title = 2131952974;
    public static final int submitprebook_cancelation_description = 2131952975;
    public static final int submitprebook_cancelation_general_description = 2131952976;
    public static final int submitprebook_submit_text = 2131952977;
    public static final int success_submit_prebook = 2131952978;
    public static final int sufficient_balance = 2131952980;
    public static final int sunday = 2131952991;
    public static final int tab = 2131952998;
    public static final int tap30retry_text = 2131953005;
    public static final int template_percent = 2131953017;
    public static final int tenth_month = 2131953018;
    public static final int third_month = 2131953025;
    public static final int thursday = 2131953027;
    public static final int tir = 2131953055;
    public static final int toast_turn_on_gps = 2131953088;
    public static final int toman = 2131953090;
    public static final int toman_only = 2131953091;
    public static final int tomans = 2131953093;
    public static final int tooltip_guide = 2131953094;
    public static final int tooltip_total = 2131953096;
    public static final int tuesday = 2131953103;
    public static final int tutorial_prebook_reserve_torvavex = 2131953114;
    public static final int tutorialview_guide = 2131953117;
    public static final int twelfth_month = 2131953118;
    public static final int uncertain_price = 2131953119;
    public static final int uncertain_price_description = 2131953120;
    public static final int uncertain_price_title = 2131953121;
    public static final int understand = 2131953122;
    public static final int uploadprofilepic_save_button = 2131953130;
    public static final int waiting_time_formatted_minute = 2131953157;
    public static final int wednesday = 2131953160;
    public static final int with_line_passenger = 2131953176;
    public static final int without_passenger = 2131953177;
    public static final int without_stop = 2131953178;
    public static final int yandex_ads_context = 2131953182;
    public static final int yandex_ads_context_allow_parsing = 2131953183;
    /**
     * Every literal fits in a signed 32-bit int: the largest, 2131953184 here, is 15530463 below
     * Integer.MAX_VALUE of 2147483647, so no literal needs an L suffix and none wraps to a
     * negative number.
     */
    public static final int yandex_ads_context_do_not_parse = 2131953184;
    /**
     * From here through unknown_error the fields have no initializer, so they are not constant
     * variables: each read compiles to a field access at run time that first makes the class
     * initialize, and a change to one value here takes effect for callers without recompiling
     * them, but none of them can be a switch case label.
     */
    public static final int addFavoriteShortTitle;
    /**
     * The JVM runs class initialization under a lock, so a thread that reads any of these fields
     * from outside the class waits for the static block to finish and then sees the value it
     * stored rather than the default 0.
     */
    public static final int add_favorite_title;
    public static final int addfavorite_title_home;
    public static final int addfavorite_title_work;
    public static final int change_favorite_description;
    public static final int dialog_cancel;
    public static final int duplicated_favorite_title;
    /**
     * favorite_address_detail and favorite_address_details differ by one letter and get 2131952110
     * and 2131952111 in the static block, so a caller that picks the wrong one still compiles and
     * just gets the other identifier.
     */
    public static final int favorite_address_detail;
    public static final int favorite_address_details;
    public static final int favorite_address_title;
    public static final int favorite_change_text;
    public static final int favorite_delete_text;
    public static final int favorite_edit_text;
    public static final int favorite_edit_title;
    public static final int favorite_lis_add_description_text;
    public static final int favorite_lis_add_text;
    public static final int favorite_list_empty_error_text;
    /**
     * favorite_select__add_description has two underscores and is a different field from
     * favorite_select_add_title; the static block gives them 2131952131 and 2131952132.
     */
    public static final int favorite_select__add_description;
    public static final int favorite_select_add_title;
    public static final int favorite_select_update_description;
    public static final int favorite_select_update_title;
    public static final int favoritelocationsaveinfo_home;
    public static final int favoritelocationsaveinfo_other;
    public static final int favoritelocationsaveinfo_work;
    public static final int favorites_list_title;
    public static final int message_favorite_added_successfully_title;
    public static final int my_location_button_content_description;
    public static final int remove_favorite_description;
    public static final int remove_favorite_title;
    public static final int save;
    public static final int search_title;
    public static final int search_voice_icon_description;
    public static final int select_favorite_submit_text;
    public static final int unknown_error;

    static {
        // Each of the 34 blank finals above must be assigned exactly once before this block ends,
        // which the compiler checks, so dropping or repeating an assignment fails the build; the
        // order here does not follow the declarations and does not matter, since no line reads
        // another field.
        my_location_button_content_description = 2131952478;
        search_voice_icon_description = 2131952849;
        // search_title gets 2131952848 and search_voice_icon_description, one line up, gets
        // 2131952849; because these reads happen at run time, code that branches on them must
        // compare with if statements rather than switch case labels.
        search_title = 2131952848;
        unknown_error = 2131953123;
        duplicated_favorite_title = 2131952054;
        addfavorite_title_home = 2131951692;
        addfavorite_title_work = 2131951693;
        favorite_address_title = 2131952114;
        add_favorite_title = 2131951684;
        addFavoriteShortTitle = 2131951676;
        favorite_address_detail = 2131952110;
        favorite_address_details = 2131952111;
        favoritelocationsaveinfo_work = 2131952148;
        favoritelocationsaveinfo_home = 2131952146;
        favoritelocationsaveinfo_other = 2131952147;
        message_favorite_added_successfully_title = 2131952415;
        favorite_select__add_description = 2131952131;
        favorite_select_update_title = 2131952134;
        favorite_select_update_description = 2131952133;
        favorite_select_add_title = 2131952132;
        change_favorite_description = 2131951783;
        remove_favorite_description = 2131952670;
        select_favorite_submit_text = 2131952857;
        favorite_change_text = 2131952116;
        remove_favorite_title = 2131952673;
        favorite_edit_text = 2131952119;
        favorite_edit_title = 2131952120;
        favorite_delete_text = 2131952117;
        favorites_list_title = 2131952149;
        save = 2131952818;
        favorite_list_empty_error_text = 2131952124;
        favorite_lis_add_description_text = 2131952121;
        favorite_lis_add_text = 2131952122;
        // Last assignment in the block; the R-backed field declared after the block is initialized
        // after it, because static blocks and static field initializers run in the order they
        // appear in the source.
        dialog_cancel = 2131951939;
    }
    // Not in the numbered table: read from R.
    public static final int search_action_submit = R.string.search_action_submit;
}
