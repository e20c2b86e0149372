/*
 * Holds named int identifiers as public static final fields, with no methods and no mutable state.
 * Most fields are constant variables whose literal sits in the declaration, while a smaller set
 * are blank finals that get their numbers in the static initializer at the end. The two kinds
 * differ in when callers read the value and where the field may appear in source, so moving a
 * field from one kind to the other changes more than style. Names are listed in character-code
 * order, capitals first, and the numbers rise along that same order, so the listing is also sorted
 * by value.
 */
package app.resources14;

/**
 * The class declares no constructor, so the compiler supplies a public no-argument one; an
 * instance would carry no state, since every field is static. Being final, the class cannot be
 * extended, so callers reach its fields only through the class name.
 */
public final class StringResources {

  /**
   * A constant variable such as this one is copied into each calling class when that class is
   * compiled, so editing the number here has no effect on callers until they are recompiled.
   * Reading it also does not trigger initialization of this class. Capitalized names sort first,
   * so Buy (2131951616) and UnSeenLabel (2131951628) come before aban (2131951630), and Buy holds
   * the smallest value in the listing.
   */
  public static final int Buy = 2131951616;
  public static final int UnSeenLabel = 2131951628;
  public static final int aban = 2131951630;
  /**
   * The abc_ entries form an unbroken run: 27 fields from 2131951631 to 2131951657, each one more
   * than the field above it.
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
   * Neighbouring fields are not always one apart: abc_toolbar_collapse_description is 2131951657
   * and this field is 2131951706. A field's value therefore cannot be worked out from the line
   * above it; check both neighbours when adding or moving one so the listing stays sorted.
   */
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
  public static final int clear_text_end_icon_content_description = 2131951812;
  public static final int close = 2131951813;
  public static final int close_drawer = 2131951815;
  public static final int close_sheet = 2131951816;
  public static final int comma = 2131951819;
  /**
   * The common_ entries run from 2131951820 to 2131951837, 18 fields that are each one apart.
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
  public static final int confirm_cancel_prebook = 2131951842;
  public static final int confirm_cancel_prebook_ride = 2131951843;
  public static final int continue_request = 2131951854;
  /**
   * The eight crop_image_ entries take 2131951887 through 2131951894 in listing order.
   */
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
  public static final int current_tier = 2131951899;
  public static final int datepicker_prebook_selectdate = 2131951901;
  /**
   * A blank final with no initializer here. Its value, 2131951903, is set in the static block and
   * fits between datepicker_prebook_selectdate (2131951901) and default_error_message
   * (2131951909). Unlike the literal-valued fields, it cannot be a switch case label or an
   * annotation element value, because it is not a constant expression. Any read of it from another
   * class goes through this class at run time.
   */
  public static final int day;
  public static final int default_error_message = 2131951909;
  public static final int default_popup_window_title = 2131951911;
  public static final int delete = 2131951913;
  public static final int delete_destination_button_title = 2131951914;
  public static final int destination_item_title_descriptor = 2131951931;
  public static final int dey = 2131951938;
  public static final int dialog_cancel = 2131951939;
  public static final int dialog_ok = 2131951940;
  public static final int dialog_understood = 2131951944;
  public static final int download = 2131952026;
  public static final int dropdown_menu = 2131952046;
  /**
   * Blank final, set to 2131952057 in the static block, between dropdown_menu (2131952046) and
   * edit_destination_button_title (2131952059).
   */
  public static final int earth;
  public static final int edit_destination_button_title = 2131952059;
  public static final int edit_destination_title_descriptor = 2131952062;
  public static final int eighth_month = 2131952067;
  public static final int eleventh_month = 2131952068;
  public static final int email = 2131952069;
  public static final int enable = 2131952081;
  public static final int error_happened = 2131952089;
  public static final int error_icon_content_description = 2131952090;
  public static final int error_unknown = 2131952091;
  public static final int errorparser_internetconnectionerror = 2131952093;
  public static final int errorparser_serveronknownerror = 2131952094;
  public static final int esfand = 2131952095;
  public static final int expiration = 2131952099;
  public static final int exposed_dropdown_menu_content_description = 2131952101;
  public static final int fab_transformation_scrim_behavior = 2131952102;
  public static final int fab_transformation_sheet_behavior = 2131952103;
  public static final int faq_guide_description = 2131952104;
  public static final int farvardin = 2131952106;
  public static final int female = 2131952155;
  public static final int fifth_month = 2131952156;
  public static final int first_last_name = 2131952167;
  public static final int first_month = 2131952168;
  public static final int first_name = 2131952169;
  /**
   * The five font_ entries are consecutive, 2131952170 through 2131952174.
   */
  public static final int font_bold = 2131952170;
  public static final int font_light = 2131952171;
  public static final int font_medium = 2131952172;
  public static final int font_regular = 2131952173;
  public static final int font_ultra_light = 2131952174;
  public static final int fourth_month = 2131952179;
  public static final int friday = 2131952181;
  /**
   * Blank final, set to 2131952184 in the static block, which places it between friday
   * (2131952181) and gcm_fallback_notification_channel_label (2131952186).
   */
  public static final int galaxy;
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
  /**
   * The loyalty_ entries form one unbroken run of 57 fields, 2131952292 through 2131952348, that
   * mixes both kinds. For example, this field carries 2131952292 inline, and the next two get
   * 2131952293 and 2131952294 from the static block. The sequence can only be checked by reading
   * the declarations and the block together.
   */
  public static final int loyalty_confirm_purchase_back = 2131952292;
  /**
   * The first read of this field, or of any other blank final here, from outside the class makes
   * the JVM initialize StringResources and run its static block. A read of a literal-valued field
   * does not.
   */
  public static final int loyalty_confirm_purchase_description;
  public static final int loyalty_confirm_purchase_yes;
  public static final int loyalty_expiration_date = 2131952295;
  public static final int loyalty_faq_answer;
  public static final int loyalty_guide = 2131952297;
  /**
   * The stars_counts and tier_expiration entries take 2131952298 and 2131952299 in the static
   * block, filling the gap between loyalty_guide (2131952297) and loyalty_home_current_state
   * (2131952300).
   */
  public static final int loyalty_guide_stars_counts;
  public static final int loyalty_guide_tier_expiration;
  public static final int loyalty_home_current_state = 2131952300;
  /**
   * These four fields, header through next_season, are blank finals set to 2131952301 through
   * 2131952304. They fill the gap between loyalty_home_current_state (2131952300) and
   * loyalty_home_show_levels (2131952305).
   */
  public static final int loyalty_home_header;
  public static final int loyalty_home_less;
  public static final int loyalty_home_more;
  public static final int loyalty_home_next_season;
  public static final int loyalty_home_show_levels = 2131952305;
  public static final int loyalty_insufficient_star = 2131952306;
  public static final int loyalty_intro_next = 2131952307;
  public static final int loyalty_less_item = 2131952308;
  public static final int loyalty_levels_title_text = 2131952309;
  public static final int loyalty_levels_toolbar_text = 2131952310;
  /**
   * Blank final set to 2131952311, sitting between loyalty_levels_toolbar_text (2131952310) and
   * loyalty_purchase_date (2131952312).
   */
  public static final int loyalty_number_of_ride;
  public static final int loyalty_purchase_date = 2131952312;
  public static final int loyalty_purchase_list = 2131952313;
  public static final int loyalty_purchase_list_empty = 2131952314;
  public static final int loyalty_purchase_title = 2131952315;
  public static final int loyalty_purchase_view = 2131952316;
  public static final int loyalty_purchased_date = 2131952317;
  public static final int loyalty_purchased_manual = 2131952318;
  public static final int loyalty_purchased_success = 2131952319;
  public static final int loyalty_signup = 2131952320;
  public static final int loyalty_signup_bithdate = 2131952321;
  public static final int loyalty_signup_desc = 2131952322;
  public static final int loyalty_signup_pagetitle = 2131952323;
  /**
   * The policy and policy_linkkeyword entries get 2131952324 and 2131952325 in the static block,
   * directly after loyalty_signup_pagetitle (2131952323).
   */
  public static final int loyalty_signup_policy;
  public static final int loyalty_signup_policy_linkkeyword;
  public static final int loyalty_star_guide = 2131952326;
  public static final int loyalty_store_no_item = 2131952327;
  public static final int loyalty_store_suggestion = 2131952328;
  public static final int loyalty_store_title = 2131952329;
  public static final int loyalty_successful_purchase = 2131952330;
  public static final int loyalty_successful_purchase_back = 2131952331;
  public static final int loyalty_successful_purchase_show_item = 2131952332;
  /**
   * These four tier_ state fields are blank finals numbered 2131952333 to 2131952336. The
   * following loyalty_tier_upgrade_next carries 2131952337 inline, and loyalty_tier_upgrade_title
   * returns to the block with 2131952338.
   */
  public static final int loyalty_tier_galaxy_state_finished;
  public static final int loyalty_tier_state_active;
  public static final int loyalty_tier_state_finished;
  public static final int loyalty_tier_state_unfinished;
  public static final int loyalty_tier_upgrade_next = 2131952337;
  public static final int loyalty_tier_upgrade_title;
  public static final int loyalty_transaction_dateformat;
  public static final int loyalty_transaction_nodata = 2131952340;
  public static final int loyalty_transactions_starguide = 2131952341;
  /**
   * Six tutorial_ fields are blank finals set to 2131952342 through 2131952347 in the same order
   * as listed here. That order matches the static block, which keeps both places easy to compare.
   */
  public static final int loyalty_tutorial_currentstate;
  public static final int loyalty_tutorial_guide;
  public static final int loyalty_tutorial_level;
  public static final int loyalty_tutorial_purchase;
  public static final int loyalty_tutorial_score;
  public static final int loyalty_tutorial_store;
  public static final int loyalty_your_code = 2131952348;
  public static final int mail = 2131952349;
  public static final int male = 2131952352;
  /**
   * The mapbox_ entries are 24 consecutive values, 2131952353 through 2131952376.
   */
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
  /**
   * The material_ entries are 20 consecutive values, 2131952380 through 2131952399.
   */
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
  /**
   * The month, month_year_format and moon fields are blank finals set to 2131952431, 2131952432
   * and 2131952433. They sit between monday (2131952430) and mordad (2131952434), so the run stays
   * unbroken across both kinds.
   */
  public static final int month;
  public static final int month_year_format;
  public static final int moon;
  public static final int mordad = 2131952434;
  public static final int more = 2131952435;
  /**
   * The mtrl_ entries are 35 consecutive values, 2131952443 through 2131952477.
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
  public static final int my_location_button_content_description = 2131952478;
  public static final int my_score = 2131952479;
  public static final int nav_app_bar_navigate_up_description = 2131952480;
  public static final int nav_app_bar_open_drawer_description = 2131952481;
  public static final int navigate_back_content_description = 2131952482;
  public static final int navigation_menu = 2131952484;
  public static final int ninth_month = 2131952487;
  public static final int no_chat_message = 2131952488;
  public static final int not_selected = 2131952494;
  /**
   * Blank final set to 2131952495 in the static block, one above not_selected (2131952494).
   */
  public static final int not_selected_date;
  public static final int off = 2131952504;
  public static final int ok = 2131952505;
  public static final int on = 2131952506;
  public static final int ordibehesht = 2131952515;
  public static final int origin_format = 2131952519;
  public static final int password_toggle_content_description = 2131952537;
  public static final int path_password_eye = 2131952538;
  public static final int path_password_eye_mask_strike_through = 2131952539;
  public static final int path_password_eye_mask_visible = 2131952540;
  public static final int path_password_strike_through = 2131952541;
  public static final int pay_by_credit = 2131952543;
  public static final int payment_succeeded = 2131952555;
  /**
   * Blank final set to 2131952558 in the static block, between payment_succeeded (2131952555) and
   * person (2131952559).
   */
  public static final int percentage;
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
  public static final int purchases = 2131952617;
  public static final int range_end = 2131952623;
  public static final int range_start = 2131952624;
  public static final int retry = 2131952685;
  public static final int return_cancel_prebook = 2131952686;
  public static final int return_cancel_prebook_ride = 2131952687;
  public static final int rial = 2131952699;
  public static final int rials = 2131952700;
  public static final int ride_cost = 2131952703;
  public static final int ride_setting_option_waiting_time = 2131952734;
  /**
   * The s1 to s7 entries are consecutive. Each value is 2131952768 plus the digit in its name; for
   * example, s3 is 2131952768 + 3 = 2131952771.
   */
  public static final int s1 = 2131952769;
  public static final int s2 = 2131952770;
  public static final int s3 = 2131952771;
  public static final int s4 = 2131952772;
  public static final int s5 = 2131952773;
  public static final int s6 = 2131952774;
  public static final int s7 = 2131952775;
  public static final int safety_contact_limit_error = 2131952798;
  public static final int safety_setting_share_description = 2131952804;
  public static final int saturday = 2131952817;
  public static final int save = 2131952818;
  public static final int search_menu_title = 2131952834;
  public static final int second_month = 2131952850;
  public static final int seen_label = 2131952851;
  /**
   * Blank final set to 2131952852, one above seen_label (2131952851) and below selected
   * (2131952864).
   */
  public static final int select_birth_date_hint;
  public static final int selected = 2131952864;
  public static final int server_error_formatted = 2131952878;
  public static final int setting_discount_code = 2131952884;
  public static final int setting_option = 2131952887;
  public static final int seventh_month = 2131952907;
  public static final int shahrivar = 2131952908;
  public static final int sixth_month = 2131952945;
  public static final int starts = 2131952968;
  public static final int status_bar_notification_info_overflow = 2131952970;
  /**
   * Blank final set to 2131952971 in the static block, between
   * status_bar_notification_info_overflow (2131952970) and submit_prebook_cancelation_title
   * (2131952974).
   */
  public static final int stock;
  public static final int submit_prebook_cancelation_title = 2131952974;
  public static final int submitprebook_cancelation_description = 2131952975;
  public static final int submitprebook_cancelation_general_description = 2131952976;
  public static final int submitprebook_submit_text = 2131952977;
  public static final int success_submit_prebook = 2131952978;
  public static final int sufficient_balance = 2131952980;
  /**
   * Blank final set to 2131952990, one below the literal-valued sunday (2131952991).
   */
  public static final int sun;
  public static final int sunday = 2131952991;
  public static final int tab = 2131952998;
  public static final int tap30_spaceship = 2131953004;
  public static final int tap30retry_text = 2131953005;
  public static final int template_percent = 2131953017;
  public static final int tenth_month = 2131953018;
  public static final int third_month = 2131953025;
  public static final int thursday = 2131953027;
  /**
   * The tier_level and tier_with_coefficient fields are blank finals set to 2131953038 and
   * 2131953039, between thursday (2131953027) and tir (2131953055).
   */
  public static final int tier_level;
  public static final int tier_with_coefficient;
  public static final int tir = 2131953055;
  public static final int toast_turn_on_gps = 2131953088;
  public static final int toman = 2131953090;
  public static final int toman_only = 2131953091;
  public static final int tomans = 2131953093;
  public static final int tooltip_guide = 2131953094;
  public static final int tooltip_total = 2131953096;
  public static final int transactions = 2131953100;
  public static final int tuesday = 2131953103;
  public static final int tutorial_prebook_reserve_torvavex = 2131953114;
  public static final int tutorialview_guide = 2131953117;
  public static final int twelfth_month = 2131953118;
  public static final int uncertain_price = 2131953119;
  public static final int uncertain_price_description = 2131953120;
  public static final int uncertain_price_title = 2131953121;
  public static final int understand = 2131953122;
  public static final int unknown_error = 2131953123;
  public static final int uploadprofilepic_save_button = 2131953130;
  public static final int waiting_time_formatted_minute = 2131953157;
  public static final int wednesday = 2131953160;
  public static final int with_line_passenger = 2131953176;
  public static final int without_passenger = 2131953177;
  public static final int without_stop = 2131953178;
  /**
   * The three yandex_ entries are consecutive, 2131953182 to 2131953184, and the block-assigned
   * year (2131953185) follows directly after them.
   */
  public static final int yandex_ads_context = 2131953182;
  public static final int yandex_ads_context_allow_parsing = 2131953183;
  public static final int yandex_ads_context_do_not_parse = 2131953184;
  /**
   * The last blank final in the listing, set to 2131953185 in the static block.
   */
  public static final int year;
  /**
   * Holds the largest value in the listing, 2131953193, so a field whose name sorts after it would
   * be expected to carry a larger number.
   */
  public static final int your_stars = 2131953193;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // The JVM runs this block once, while it initializes the class. Each line stores a literal and
    // reads no other field, so the lines can be reordered without changing any result. Java
    // requires each blank final above to be assigned here exactly once. Removing a line fails
    // compilation with an uninitialized final, and assigning a field twice also fails compilation.
    day = 2131951903;
    earth = 2131952057;
    galaxy = 2131952184;
    // The loyalty assignments follow the declaration order above, from 2131952293 up to
    // 2131952347, which lets a reader match each one against its declaration and its neighbours'
    // numbers.
    loyalty_confirm_purchase_description = 2131952293;
    loyalty_confirm_purchase_yes = 2131952294;
    loyalty_faq_answer = 2131952296;
    loyalty_guide_stars_counts = 2131952298;
    loyalty_guide_tier_expiration = 2131952299;
    loyalty_home_header = 2131952301;
    loyalty_home_less = 2131952302;
    loyalty_home_more = 2131952303;
    loyalty_home_next_season = 2131952304;
    loyalty_number_of_ride = 2131952311;
    loyalty_signup_policy = 2131952324;
    loyalty_signup_policy_linkkeyword = 2131952325;
    loyalty_tier_galaxy_state_finished = 2131952333;
    loyalty_tier_state_active = 2131952334;
    loyalty_tier_state_finished = 2131952335;
    loyalty_tier_state_unfinished = 2131952336;
    loyalty_tier_upgrade_title = 2131952338;
    loyalty_transaction_dateformat = 2131952339;
    loyalty_tutorial_currentstate = 2131952342;
    loyalty_tutorial_guide = 2131952343;
    loyalty_tutorial_level = 2131952344;
    loyalty_tutorial_purchase = 2131952345;
    loyalty_tutorial_score = 2131952346;
    loyalty_tutorial_store = 2131952347;
    // The month, month_year_format and moon fields must stay 2131952431, 2131952432 and 2131952433
    // if the listing is to remain sorted between monday and mordad.
    month = 2131952431;
    month_year_format = 2131952432;
    moon = 2131952433;
    not_selected_date = 2131952495;
    percentage = 2131952558;
    select_birth_date_hint = 2131952852;
    stock = 2131952971;
    sun = 2131952990;
    tier_level = 2131953038;
    tier_with_coefficient = 2131953039;
    // Final assignment in the block; once it completes, class initialization is done and every
    // blank final above holds its number.
    year = 2131953185;
  }
}
