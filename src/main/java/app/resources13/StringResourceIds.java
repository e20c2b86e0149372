/*
 * Holds integer ids for string resources so code can pass them to Android calls such as
 * Context.getString or Resources.getString to get the text. Every field carries the androidx
 * @StringRes annotation, which tells Android lint that the int is a string id, so lint can warn
 * when one goes to a parameter expecting another resource type. Most fields are initialized where
 * declared and are therefore compile-time constants that javac copies into each class using them.
 * Seven are blank finals set by the static block at the end, so callers read those from the field
 * at run time. There are no methods and no mutable state.
 */
package app.resources13;

import androidx.annotation.StringRes;

/**
 * Used only as a namespace of static ints, e.g. getString(StringResourceIds.ok); an int cannot be
 * null, and none of the values here is 0.
 */
public final class StringResourceIds {
   /**
    * The name is case-sensitive and must be written with the capital U; its value 2131951628 is
    * the smallest in the class and unrelated to seen_label's 2131952851 despite the similar names.
    */
   @StringRes
   public static final int UnSeenLabel = 2131951628;
   /**
    * Initialized in its declaration, so it is a constant variable: javac copies 2131951630 into
    * any class that reads StringResourceIds.aban, and editing the number here leaves
    * already-compiled callers on the old value until they are rebuilt.
    */
   @StringRes
   public static final int aban = 2131951630;
   /**
    * The abc_ fields from here down take 27 consecutive values, 2131951631 through 2131951657,
    * each one higher than the field above it.
    */
   @StringRes
   public static final int abc_action_bar_home_description = 2131951631;
   @StringRes
   public static final int abc_action_bar_up_description = 2131951632;
   @StringRes
   public static final int abc_action_menu_overflow_description = 2131951633;
   @StringRes
   public static final int abc_action_mode_done = 2131951634;
   @StringRes
   public static final int abc_activity_chooser_view_see_all = 2131951635;
   @StringRes
   public static final int abc_activitychooserview_choose_application = 2131951636;
   @StringRes
   public static final int abc_capital_off = 2131951637;
   @StringRes
   public static final int abc_capital_on = 2131951638;
   @StringRes
   public static final int abc_menu_alt_shortcut_label = 2131951639;
   @StringRes
   public static final int abc_menu_ctrl_shortcut_label = 2131951640;
   @StringRes
   public static final int abc_menu_delete_shortcut_label = 2131951641;
   @StringRes
   public static final int abc_menu_enter_shortcut_label = 2131951642;
   @StringRes
   public static final int abc_menu_function_shortcut_label = 2131951643;
   @StringRes
   public static final int abc_menu_meta_shortcut_label = 2131951644;
   @StringRes
   public static final int abc_menu_shift_shortcut_label = 2131951645;
   @StringRes
   public static final int abc_menu_space_shortcut_label = 2131951646;
   @StringRes
   public static final int abc_menu_sym_shortcut_label = 2131951647;
   @StringRes
   public static final int abc_prepend_shortcut_label = 2131951648;
   @StringRes
   public static final int abc_search_hint = 2131951649;
   @StringRes
   public static final int abc_searchview_description_clear = 2131951650;
   @StringRes
   public static final int abc_searchview_description_query = 2131951651;
   @StringRes
   public static final int abc_searchview_description_search = 2131951652;
   @StringRes
   public static final int abc_searchview_description_submit = 2131951653;
   @StringRes
   public static final int abc_searchview_description_voice = 2131951654;
   @StringRes
   public static final int abc_shareactionprovider_share_with = 2131951655;
   @StringRes
   public static final int abc_shareactionprovider_share_with_application = 2131951656;
   @StringRes
   public static final int abc_toolbar_collapse_description = 2131951657;
   @StringRes
   public static final int androidx_startup = 2131951706;
   @StringRes
   public static final int appbar_scrolling_view_behavior = 2131951709;
   @StringRes
   public static final int azar = 2131951717;
   @StringRes
   public static final int back = 2131951718;
   @StringRes
   public static final int bahman = 2131951719;
   @StringRes
   public static final int bottom_sheet_behavior = 2131951740;
   @StringRes
   public static final int bottomsheet_action_expand_halfway = 2131951741;
   @StringRes
   public static final int call_driver = 2131951753;
   @StringRes
   public static final int cancel_prebook_description = 2131951758;
   @StringRes
   public static final int cancel_prebook_ride_description = 2131951759;
   @StringRes
   public static final int cancel_prebook_ride_title = 2131951760;
   @StringRes
   public static final int cancel_prebook_title = 2131951761;
   @StringRes
   public static final int cd_search = 2131951780;
   @StringRes
   public static final int character_counter_content_description = 2131951793;
   @StringRes
   public static final int character_counter_overflowed_content_description = 2131951794;
   @StringRes
   public static final int character_counter_pattern = 2131951795;
   @StringRes
   public static final int chat_message_notification_my_name = 2131951796;
   @StringRes
   public static final int chat_message_notification_reply_label = 2131951797;
   @StringRes
   public static final int chat_message_notification_title = 2131951798;
   @StringRes
   public static final int chip_text = 2131951806;
   @StringRes
   public static final int clear_text_end_icon_content_description = 2131951812;
   /**
    * close, close_drawer and close_sheet are three separate ids (2131951813, 2131951815,
    * 2131951816); each call site must name the one it wants.
    */
   @StringRes
   public static final int close = 2131951813;
   @StringRes
   public static final int close_drawer = 2131951815;
   @StringRes
   public static final int close_sheet = 2131951816;
   @StringRes
   public static final int comma = 2131951819;
   /**
    * Constant, so it can be a switch case label, e.g. case
    * StringResourceIds.common_google_play_services_enable_button:, and the same holds for every
    * field here that has an initializer; two case labels with equal values would fail to compile.
    */
   @StringRes
   public static final int common_google_play_services_enable_button = 2131951820;
   @StringRes
   public static final int common_google_play_services_enable_text = 2131951821;
   @StringRes
   public static final int common_google_play_services_enable_title = 2131951822;
   @StringRes
   public static final int common_google_play_services_install_button = 2131951823;
   @StringRes
   public static final int common_google_play_services_install_text = 2131951824;
   @StringRes
   public static final int common_google_play_services_install_title = 2131951825;
   @StringRes
   public static final int common_google_play_services_notification_channel_name = 2131951826;
   @StringRes
   public static final int common_google_play_services_notification_ticker = 2131951827;
   @StringRes
   public static final int common_google_play_services_unknown_issue = 2131951828;
   @StringRes
   public static final int common_google_play_services_unsupported_text = 2131951829;
   @StringRes
   public static final int common_google_play_services_update_button = 2131951830;
   @StringRes
   public static final int common_google_play_services_update_text = 2131951831;
   @StringRes
   public static final int common_google_play_services_update_title = 2131951832;
   @StringRes
   public static final int common_google_play_services_updating_text = 2131951833;
   @StringRes
   public static final int common_google_play_services_wear_update_text = 2131951834;
   @StringRes
   public static final int common_open_on_phone = 2131951835;
   @StringRes
   public static final int common_signin_button_text = 2131951836;
   @StringRes
   public static final int common_signin_button_text_long = 2131951837;
   /**
    * confirm (2131951840) and confirm_cancel_prebook (2131951842) differ by 2, not 1: fields next
    * to each other by name need not have consecutive values, so no id should be computed from a
    * neighbour.
    */
   @StringRes
   public static final int confirm = 2131951840;
   @StringRes
   public static final int confirm_cancel_prebook = 2131951842;
   @StringRes
   public static final int confirm_cancel_prebook_ride = 2131951843;
   @StringRes
   public static final int crop_image_activity_no_permissions = 2131951887;
   @StringRes
   public static final int crop_image_activity_title = 2131951888;
   @StringRes
   public static final int crop_image_menu_crop = 2131951889;
   @StringRes
   public static final int crop_image_menu_flip = 2131951890;
   @StringRes
   public static final int crop_image_menu_flip_horizontally = 2131951891;
   @StringRes
   public static final int crop_image_menu_flip_vertically = 2131951892;
   @StringRes
   public static final int crop_image_menu_rotate_left = 2131951893;
   @StringRes
   public static final int crop_image_menu_rotate_right = 2131951894;
   @StringRes
   public static final int currency = 2131951895;
   @StringRes
   public static final int current_credit_description_title_text_view_text = 2131951896;
   @StringRes
   public static final int datepicker_prebook_selectdate = 2131951901;
   /**
    * default_error_message, error_happened, error_unknown and unknown_error are four separate ids
    * (2131951909, 2131952089, 2131952091, 2131953123); the field name chosen at the call site is
    * the only link to its text.
    */
   @StringRes
   public static final int default_error_message = 2131951909;
   @StringRes
   public static final int default_popup_window_title = 2131951911;
   @StringRes
   public static final int delete = 2131951913;
   @StringRes
   public static final int delete_destination_button_title = 2131951914;
   @StringRes
   public static final int destination_item_title_descriptor = 2131951931;
   @StringRes
   public static final int dey = 2131951938;
   @StringRes
   public static final int dialog_cancel = 2131951939;
   /**
    * dialog_ok 2131951940 and ok 2131952505 are different ids; swapping one for the other compiles
    * and passes lint.
    */
   @StringRes
   public static final int dialog_ok = 2131951940;
   @StringRes
   public static final int dialog_understood = 2131951944;
   @StringRes
   public static final int download = 2131952026;
   @StringRes
   public static final int dropdown_menu = 2131952046;
   @StringRes
   public static final int edit_destination_button_title = 2131952059;
   @StringRes
   public static final int edit_destination_title_descriptor = 2131952062;
   /**
    * The ordinal month fields are not in calendar order by value: first_month 2131952168 sits
    * above fifth_month 2131952156 and eighth_month 2131952067 is the lowest, so code needing month
    * n must map n to a field explicitly rather than add an offset to one id.
    */
   @StringRes
   public static final int eighth_month = 2131952067;
   @StringRes
   public static final int eleventh_month = 2131952068;
   @StringRes
   public static final int email = 2131952069;
   @StringRes
   public static final int enable = 2131952081;
   @StringRes
   public static final int error_happened = 2131952089;
   @StringRes
   public static final int error_icon_content_description = 2131952090;
   @StringRes
   public static final int error_unknown = 2131952091;
   @StringRes
   public static final int errorparser_internetconnectionerror = 2131952093;
   @StringRes
   public static final int errorparser_serveronknownerror = 2131952094;
   @StringRes
   public static final int esfand = 2131952095;
   @StringRes
   public static final int exposed_dropdown_menu_content_description = 2131952101;
   @StringRes
   public static final int fab_transformation_scrim_behavior = 2131952102;
   @StringRes
   public static final int fab_transformation_sheet_behavior = 2131952103;
   @StringRes
   public static final int farvardin = 2131952106;
   @StringRes
   public static final int female = 2131952155;
   @StringRes
   public static final int fifth_month = 2131952156;
   @StringRes
   public static final int first_last_name = 2131952167;
   @StringRes
   public static final int first_month = 2131952168;
   @StringRes
   public static final int first_name = 2131952169;
   @StringRes
   public static final int font_bold = 2131952170;
   @StringRes
   public static final int font_light = 2131952171;
   @StringRes
   public static final int font_medium = 2131952172;
   @StringRes
   public static final int font_regular = 2131952173;
   @StringRes
   public static final int font_ultra_light = 2131952174;
   @StringRes
   public static final int fourth_month = 2131952179;
   /**
    * The weekday fields follow the same rule as the months: friday 2131952181 is the lowest and
    * wednesday 2131953160 the highest, so their values give no weekday order and cannot be stepped
    * through by adding 1.
    */
   @StringRes
   public static final int friday = 2131952181;
   @StringRes
   public static final int gcm_fallback_notification_channel_label = 2131952186;
   @StringRes
   public static final int gender = 2131952187;
   @StringRes
   public static final int guide = 2131952200;
   @StringRes
   public static final int hide_bottom_view_on_scroll_behavior = 2131952207;
   @StringRes
   public static final int hour = 2131952223;
   @StringRes
   public static final int icon_content_description = 2131952225;
   @StringRes
   public static final int in_progress = 2131952226;
   @StringRes
   public static final int indeterminate = 2131952238;
   /**
    * insufficient_balance 2131952243 and sufficient_balance 2131952980 are unrelated values;
    * neither can be derived from the other.
    */
   @StringRes
   public static final int insufficient_balance = 2131952243;
   @StringRes
   public static final int item_view_role_description = 2131952250;
   @StringRes
   public static final int khordad = 2131952251;
   @StringRes
   public static final int last_name = 2131952252;
   @StringRes
   public static final int loading_message = 2131952283;
   @StringRes
   public static final int mail = 2131952349;
   @StringRes
   public static final int male = 2131952352;
   /**
    * The mapbox_ fields run through 24 consecutive values, 2131952353 through 2131952376, in the
    * same alphabetical order as their names.
    */
   @StringRes
   public static final int mapbox_attributionErrorNoBrowser = 2131952353;
   @StringRes
   public static final int mapbox_attributionTelemetryMessage = 2131952354;
   @StringRes
   public static final int mapbox_attributionTelemetryNegative = 2131952355;
   @StringRes
   public static final int mapbox_attributionTelemetryNeutral = 2131952356;
   @StringRes
   public static final int mapbox_attributionTelemetryPositive = 2131952357;
   @StringRes
   public static final int mapbox_attributionTelemetryTitle = 2131952358;
   @StringRes
   public static final int mapbox_attribution_osm = 2131952359;
   @StringRes
   public static final int mapbox_attributionsDialogTitle = 2131952360;
   @StringRes
   public static final int mapbox_attributionsIconContentDescription = 2131952361;
   @StringRes
   public static final int mapbox_compassContentDescription = 2131952362;
   @StringRes
   public static final int mapbox_mapActionDescription = 2131952363;
   @StringRes
   public static final int mapbox_myLocationViewContentDescription = 2131952364;
   @StringRes
   public static final int mapbox_offline_error_region_definition_invalid = 2131952365;
   @StringRes
   public static final int mapbox_style_dark = 2131952366;
   @StringRes
   public static final int mapbox_style_light = 2131952367;
   @StringRes
   public static final int mapbox_style_mapbox_streets = 2131952368;
   @StringRes
   public static final int mapbox_style_outdoors = 2131952369;
   @StringRes
   public static final int mapbox_style_satellite = 2131952370;
   @StringRes
   public static final int mapbox_style_satellite_streets = 2131952371;
   @StringRes
   public static final int mapbox_style_traffic_day = 2131952372;
   @StringRes
   public static final int mapbox_style_traffic_night = 2131952373;
   @StringRes
   public static final int mapbox_telemetryImproveMap = 2131952374;
   @StringRes
   public static final int mapbox_telemetryLink = 2131952375;
   @StringRes
   public static final int mapbox_telemetrySettings = 2131952376;
   /**
    * The 20 material_ fields take 2131952380 through 2131952399 without a gap; the mtrl_ fields
    * below form a separate run.
    */
   @StringRes
   public static final int material_clock_display_divider = 2131952380;
   @StringRes
   public static final int material_clock_toggle_content_description = 2131952381;
   @StringRes
   public static final int material_hour_selection = 2131952382;
   @StringRes
   public static final int material_hour_suffix = 2131952383;
   @StringRes
   public static final int material_minute_selection = 2131952384;
   @StringRes
   public static final int material_minute_suffix = 2131952385;
   /**
    * Like every field here, this int is a string id, so any consumer must resolve it with
    * getString instead of treating the number itself as a setting.
    */
   @StringRes
   public static final int material_motion_easing_accelerated = 2131952386;
   @StringRes
   public static final int material_motion_easing_decelerated = 2131952387;
   @StringRes
   public static final int material_motion_easing_emphasized = 2131952388;
   @StringRes
   public static final int material_motion_easing_linear = 2131952389;
   @StringRes
   public static final int material_motion_easing_standard = 2131952390;
   @StringRes
   public static final int material_slider_range_end = 2131952391;
   @StringRes
   public static final int material_slider_range_start = 2131952392;
   @StringRes
   public static final int material_timepicker_am = 2131952393;
   @StringRes
   public static final int material_timepicker_clock_mode_description = 2131952394;
   @StringRes
   public static final int material_timepicker_hour = 2131952395;
   @StringRes
   public static final int material_timepicker_minute = 2131952396;
   @StringRes
   public static final int material_timepicker_pm = 2131952397;
   @StringRes
   public static final int material_timepicker_select_time = 2131952398;
   @StringRes
   public static final int material_timepicker_text_input_mode_description = 2131952399;
   @StringRes
   public static final int mehr = 2131952400;
   @StringRes
   public static final int messages = 2131952416;
   @StringRes
   public static final int metrix_key = 2131952418;
   @StringRes
   public static final int minute = 2131952420;
   @StringRes
   public static final int monday = 2131952430;
   @StringRes
   public static final int mordad = 2131952434;
   @StringRes
   public static final int more = 2131952435;
   /**
    * The mtrl_ fields span 35 consecutive values, 2131952443 through 2131952477.
    */
   @StringRes
   public static final int mtrl_badge_numberless_content_description = 2131952443;
   @StringRes
   public static final int mtrl_chip_close_icon_content_description = 2131952444;
   @StringRes
   public static final int mtrl_exceed_max_badge_number_content_description = 2131952445;
   @StringRes
   public static final int mtrl_exceed_max_badge_number_suffix = 2131952446;
   @StringRes
   public static final int mtrl_picker_a11y_next_month = 2131952447;
   @StringRes
   public static final int mtrl_picker_a11y_prev_month = 2131952448;
   @StringRes
   public static final int mtrl_picker_announce_current_selection = 2131952449;
   /**
    * mtrl_picker_cancel 2131952450, dialog_cancel 2131951939 and the prebook cancel fields are
    * separate ids; the compiler catches a misspelled field name but not a wrong choice among them.
    */
   @StringRes
   public static final int mtrl_picker_cancel = 2131952450;
   @StringRes
   public static final int mtrl_picker_confirm = 2131952451;
   @StringRes
   public static final int mtrl_picker_date_header_selected = 2131952452;
   @StringRes
   public static final int mtrl_picker_date_header_title = 2131952453;
   @StringRes
   public static final int mtrl_picker_date_header_unselected = 2131952454;
   @StringRes
   public static final int mtrl_picker_day_of_week_column_header = 2131952455;
   @StringRes
   public static final int mtrl_picker_invalid_format = 2131952456;
   @StringRes
   public static final int mtrl_picker_invalid_format_example = 2131952457;
   @StringRes
   public static final int mtrl_picker_invalid_format_use = 2131952458;
   @StringRes
   public static final int mtrl_picker_invalid_range = 2131952459;
   @StringRes
   public static final int mtrl_picker_navigate_to_year_description = 2131952460;
   @StringRes
   public static final int mtrl_picker_out_of_range = 2131952461;
   @StringRes
   public static final int mtrl_picker_range_header_only_end_selected = 2131952462;
   @StringRes
   public static final int mtrl_picker_range_header_only_start_selected = 2131952463;
   @StringRes
   public static final int mtrl_picker_range_header_selected = 2131952464;
   @StringRes
   public static final int mtrl_picker_range_header_title = 2131952465;
   @StringRes
   public static final int mtrl_picker_range_header_unselected = 2131952466;
   @StringRes
   public static final int mtrl_picker_save = 2131952467;
   @StringRes
   public static final int mtrl_picker_text_input_date_hint = 2131952468;
   @StringRes
   public static final int mtrl_picker_text_input_date_range_end_hint = 2131952469;
   @StringRes
   public static final int mtrl_picker_text_input_date_range_start_hint = 2131952470;
   @StringRes
   public static final int mtrl_picker_text_input_day_abbr = 2131952471;
   @StringRes
   public static final int mtrl_picker_text_input_month_abbr = 2131952472;
   @StringRes
   public static final int mtrl_picker_text_input_year_abbr = 2131952473;
   @StringRes
   public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952474;
   @StringRes
   public static final int mtrl_picker_toggle_to_day_selection = 2131952475;
   @StringRes
   public static final int mtrl_picker_toggle_to_text_input_mode = 2131952476;
   @StringRes
   public static final int mtrl_picker_toggle_to_year_selection = 2131952477;
   @StringRes
   public static final int my_location_button_content_description = 2131952478;
   @StringRes
   public static final int nav_app_bar_navigate_up_description = 2131952480;
   @StringRes
   public static final int nav_app_bar_open_drawer_description = 2131952481;
   @StringRes
   public static final int navigate_back_content_description = 2131952482;
   @StringRes
   public static final int navigation_menu = 2131952484;
   @StringRes
   public static final int ninth_month = 2131952487;
   @StringRes
   public static final int no_chat_message = 2131952488;
   @StringRes
   public static final int not_selected = 2131952494;
   @StringRes
   public static final int off = 2131952504;
   @StringRes
   public static final int ok = 2131952505;
   @StringRes
   public static final int on = 2131952506;
   @StringRes
   public static final int ordibehesht = 2131952515;
   @StringRes
   public static final int origin_format = 2131952519;
   @StringRes
   public static final int password_toggle_content_description = 2131952537;
   @StringRes
   public static final int path_password_eye = 2131952538;
   @StringRes
   public static final int path_password_eye_mask_strike_through = 2131952539;
   @StringRes
   public static final int path_password_eye_mask_visible = 2131952540;
   @StringRes
   public static final int path_password_strike_through = 2131952541;
   @StringRes
   public static final int pay_by_credit = 2131952543;
   @StringRes
   public static final int payment_succeeded = 2131952555;
   @StringRes
   public static final int person = 2131952559;
   @StringRes
   public static final int person_count = 2131952560;
   @StringRes
   public static final int person_count_formatted = 2131952561;
   @StringRes
   public static final int pick_image_intent_chooser_title = 2131952564;
   @StringRes
   public static final int prebook_reminder = 2131952583;
   @StringRes
   public static final int prebook_reminder_description = 2131952585;
   @StringRes
   public static final int prebook_ride = 2131952586;
   @StringRes
   public static final int prebookdatepicker_submit = 2131952588;
   @StringRes
   public static final int prebookdatepicker_today = 2131952589;
   @StringRes
   public static final int prebookdatepicker_tomorrow = 2131952590;
   @StringRes
   public static final int prebooking_estimatedprice = 2131952591;
   @StringRes
   public static final int price_finalized = 2131952595;
   @StringRes
   public static final int price_finalized_description = 2131952596;
   @StringRes
   public static final int price_with_currency = 2131952600;
   @StringRes
   public static final int range_end = 2131952623;
   @StringRes
   public static final int range_start = 2131952624;
   @StringRes
   public static final int return_cancel_prebook = 2131952686;
   @StringRes
   public static final int return_cancel_prebook_ride = 2131952687;
   @StringRes
   public static final int rial = 2131952699;
   @StringRes
   public static final int rials = 2131952700;
   @StringRes
   public static final int ride_cost = 2131952703;
   @StringRes
   public static final int ride_setting_option_waiting_time = 2131952734;
   @StringRes
   public static final int s1 = 2131952769;
   @StringRes
   public static final int s2 = 2131952770;
   @StringRes
   public static final int s3 = 2131952771;
   @StringRes
   public static final int s4 = 2131952772;
   @StringRes
   public static final int s5 = 2131952773;
   @StringRes
   public static final int s6 = 2131952774;
   @StringRes
   public static final int s7 = 2131952775;
   @StringRes
   public static final int safety_turnongps_description = 2131952811;
   @StringRes
   public static final int safety_turnongps_title = 2131952812;
   @StringRes
   public static final int saturday = 2131952817;
   @StringRes
   public static final int save = 2131952818;
   /**
    * No initializer here: the static block assigns 2131952824. Java requires a blank static final
    * to be assigned exactly once in a static initializer, so removing that line or adding a second
    * assignment is a compile error.
    */
   @StringRes
   public static final int search_add_favorite_title;
   @StringRes
   public static final int search_address_hint = 2131952826;
   /**
    * Blank final set to 2131952828 in the static block; a read from another class goes through the
    * field at run time and, if this class is not yet initialized, triggers that initialization
    * first, and the field cannot be a case label.
    */
   @StringRes
   public static final int search_destination_hint_text;
   @StringRes
   public static final int search_destination_text = 2131952829;
   @StringRes
   public static final int search_full_screen_choose_on_map_text = 2131952831;
   @StringRes
   public static final int search_full_screen_current_location_text = 2131952832;
   @StringRes
   public static final int search_menu_title = 2131952834;
   @StringRes
   public static final int search_no_result_advice_text = 2131952835;
   @StringRes
   public static final int search_no_result_text = 2131952836;
   /**
    * Set in the static block to 2131952837, so unlike the neighbouring search_noresult_title it
    * cannot appear as a switch case label or as an annotation element value.
    */
   @StringRes
   public static final int search_noresult_description;
   @StringRes
   public static final int search_noresult_title = 2131952838;
   /**
    * Not a constant: a new value in the static block reaches callers without recompiling them, the
    * opposite of search_origin_text just below, whose number is copied into each caller.
    */
   @StringRes
   public static final int search_origin_hint_text;
   @StringRes
   public static final int search_origin_text = 2131952842;
   @StringRes
   public static final int second_month = 2131952850;
   @StringRes
   public static final int seen_label = 2131952851;
   @StringRes
   public static final int selected = 2131952864;
   @StringRes
   public static final int server_error_formatted = 2131952878;
   @StringRes
   public static final int setting_discount_code = 2131952884;
   @StringRes
   public static final int setting_option = 2131952887;
   @StringRes
   public static final int seventh_month = 2131952907;
   @StringRes
   public static final int shahrivar = 2131952908;
   @StringRes
   public static final int sixth_month = 2131952945;
   /**
    * Blank final whose value arrives only when the static block runs; classes reading it are not
    * compiled against its number.
    */
   @StringRes
   public static final int speech_recognition_locale;
   /**
    * Also set in the static block, so code that would switch on this id alongside constant ids has
    * to use if-else comparisons for it instead.
    */
   @StringRes
   public static final int speech_recognition_prompt;
   @StringRes
   public static final int status_bar_notification_info_overflow = 2131952970;
   @StringRes
   public static final int submit_prebook_cancelation_title = 2131952974;
   @StringRes
   public static final int submitprebook_cancelation_description = 2131952975;
   @StringRes
   public static final int submitprebook_cancelation_general_description = 2131952976;
   @StringRes
   public static final int submitprebook_submit_text = 2131952977;
   @StringRes
   public static final int success_submit_prebook = 2131952978;
   @StringRes
   public static final int sufficient_balance = 2131952980;
   @StringRes
   public static final int sunday = 2131952991;
   @StringRes
   public static final int tab = 2131952998;
   @StringRes
   public static final int tap30retry_text = 2131953005;
   @StringRes
   public static final int template_percent = 2131953017;
   @StringRes
   public static final int tenth_month = 2131953018;
   @StringRes
   public static final int third_month = 2131953025;
   @StringRes
   public static final int thursday = 2131953027;
   @StringRes
   public static final int tir = 2131953055;
   /**
    * Blank final, distinct from turn_on_gps_title and the turnongps_ fields; only its read site,
    * not its value, is fixed when callers compile.
    */
   @StringRes
   public static final int toast_turn_on_gps;
   /**
    * toman, toman_only and tomans are three ids, 2131953090, 2131953091 and 2131953093; as with
    * rial and rials, the caller chooses among them.
    */
   @StringRes
   public static final int toman = 2131953090;
   @StringRes
   public static final int toman_only = 2131953091;
   @StringRes
   public static final int tomans = 2131953093;
   @StringRes
   public static final int tooltip_guide = 2131953094;
   @StringRes
   public static final int tooltip_total = 2131953096;
   @StringRes
   public static final int tuesday = 2131953103;
   /**
    * turn_on_gps_title 2131953105 and turnongps_title 2131953109 differ in name only by
    * underscores but are separate ids, so mixing them up still compiles and passes lint.
    */
   @StringRes
   public static final int turn_on_gps_title = 2131953105;
   @StringRes
   public static final int turnongps_description = 2131953106;
   @StringRes
   public static final int turnongps_negative = 2131953107;
   @StringRes
   public static final int turnongps_positive = 2131953108;
   @StringRes
   public static final int turnongps_title = 2131953109;
   @StringRes
   public static final int tutorial_prebook_reserve_torvavex = 2131953114;
   @StringRes
   public static final int tutorialview_guide = 2131953117;
   @StringRes
   public static final int twelfth_month = 2131953118;
   @StringRes
   public static final int uncertain_price = 2131953119;
   @StringRes
   public static final int uncertain_price_description = 2131953120;
   @StringRes
   public static final int uncertain_price_title = 2131953121;
   @StringRes
   public static final int understand = 2131953122;
   @StringRes
   public static final int unknown_error = 2131953123;
   @StringRes
   public static final int uploadprofilepic_save_button = 2131953130;
   @StringRes
   public static final int voice_search_content_description = 2131953143;
   @StringRes
   public static final int waiting_time_formatted_minute = 2131953157;
   @StringRes
   public static final int wednesday = 2131953160;
   @StringRes
   public static final int with_line_passenger = 2131953176;
   @StringRes
   public static final int without_passenger = 2131953177;
   @StringRes
   public static final int without_stop = 2131953178;
   /**
    * The yandex_ fields take 2131953182 through 2131953184; every value in the class lies between
    * 2131951628 and 2131953184, all below Integer.MAX_VALUE 2147483647, so none needs a long and
    * none is negative.
    */
   @StringRes
   public static final int yandex_ads_context = 2131953182;
   @StringRes
   public static final int yandex_ads_context_allow_parsing = 2131953183;
   /**
    * Highest value in the class, 2131953184; the constant fields end here and the static block
    * below fills in the seven blank finals declared above.
    */
   @StringRes
   public static final int yandex_ads_context_do_not_parse = 2131953184;

   // Assigned at class init, so these are not compile-time constants
   static {
      // Each of the seven blank finals must be assigned exactly once in this block; other classes
      // reading any of them wait for class initialization, so they see the assigned values, not
      // the default 0.
      search_add_favorite_title = 2131952824;
      // 2131952828 falls between search_address_hint 2131952826 and search_destination_text
      // 2131952829, so it collides with neither neighbour.
      search_destination_hint_text = 2131952828;
      // 2131952837 is one below search_noresult_title's 2131952838; the two ids are distinct, so
      // title and description resolve to separate resources.
      search_noresult_description = 2131952837;
      // 2131952841 sits just under search_origin_text's 2131952842, mirroring the destination
      // pair, where the hint 2131952828 precedes the text 2131952829.
      search_origin_hint_text = 2131952841;
      // The two speech_recognition_ values are adjacent, 2131952957 and 2131952958, and because
      // both are set here, neither can be a case label or an annotation value.
      speech_recognition_locale = 2131952957;
      speech_recognition_prompt = 2131952958;
      // 2131953088 lies between tir 2131953055 and toman 2131953090 and apart from the turnongps_
      // run 2131953106 through 2131953109, so no arithmetic links it to the other GPS-related ids.
      toast_turn_on_gps = 2131953088;
   }
}
