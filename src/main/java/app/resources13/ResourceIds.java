/*
 * Gathers 1003 named int identifier constants and nothing else: there are no methods, no instance
 * fields and no mutable state, so no call order or shared state needs care. Every value has the
 * same upper 16 bits, 0x7f0a, and the lower 16 bits rise from 0x0001 to 0x0cd4 down the file, so
 * no two names share a value. Other code reads them as ResourceIds.NAME. Because each one is a
 * compile-time constant, the number is copied into every class that references it when that class
 * is compiled.
 */
package app.resources13;

/**
 * The annotation asks the compiler and tools to suppress every warning category they recognise for
 * this class; it has no effect on the compiled values or on behaviour at run time.
 */
@SuppressWarnings("all")
public final class ResourceIds {

  /**
   * 0x7f0a0001 is 2131361793 in decimal and is the lowest value in the class. The top bit is
   * clear, so every constant here is a positive int. Because the initializer is a constant
   * expression, javac inlines the number into referencing classes, so editing it here changes
   * nothing in classes that are not recompiled.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  /**
   * BOTTOM_START is BOTTOM_END + 1 (0x7f0a0002). This adjacency comes only from where the two
   * names fall in the sequence, not from any formula. TOP_END and TOP_START repeat the same
   * END-then-START order at 0x7f0a0024 and 0x7f0a0025.
   */
  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The sequence jumps from 0x7f0a0002 straight to 0x7f0a0009, skipping six values. A constant's
   * number therefore cannot be worked out from its position in the file or by counting entries;
   * read the literal itself.
   */
  public static final int CropOverlayView = 0x7f0a0009;

  public static final int CropProgressBar = 0x7f0a000a;

  public static final int ImageView_image = 0x7f0a0010;

  /**
   * NO_DEBUG is 0x7f0a001a, and SHOW_ALL, SHOW_PATH and SHOW_PROGRESS follow at 0x7f0a001d, 0x001e
   * and 0x001f. These are whole values, not bit flags. For example, SHOW_ALL | SHOW_PATH works out
   * as 0x1d | 0x1e = 0x1f, which equals SHOW_PROGRESS, so OR-ing them together only yields another
   * constant. Compare values with == only.
   */
  public static final int NO_DEBUG = 0x7f0a001a;

  public static final int SHOW_ALL = 0x7f0a001d;

  public static final int SHOW_PATH = 0x7f0a001e;

  public static final int SHOW_PROGRESS = 0x7f0a001f;

  /**
   * SearchItemDescriptionTextView (0x7f0a0021) and shimmerSearchItemDescriptionTextView
   * (0x7f0a0a14) share a name suffix but are 0x9f3 (2547) apart. The same holds for the
   * IconImageView and ShortAddressTextView pairs, so one cannot be reached from the other by a
   * fixed offset.
   */
  public static final int SearchItemDescriptionTextView = 0x7f0a0021;

  public static final int SearchItemIconImageView = 0x7f0a0022;

  public static final int SearchItemShortAddressTextView = 0x7f0a0023;

  public static final int TOP_END = 0x7f0a0024;

  public static final int TOP_START = 0x7f0a0025;

  /**
   * accelerate (0x7f0a0037) and decelerate (0x7f0a02b5) are unrelated numbers. Names that read as
   * opposites here are placed wherever they fall in the rising sequence, not next to each other.
   */
  public static final int accelerate = 0x7f0a0037;

  /**
   * accessibility_action_clickable_span is 0x7f0a0039. The value just before it, 0x7f0a0038, is
   * skipped. The value just after it, 0x7f0a003a, starts the unbroken run of custom action
   * constants below.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0039;

  /**
   * The 32 names accessibility_custom_action_0 through _31 fill 0x7f0a003a to 0x7f0a0059 with no
   * gaps. Values are handed out in the text order of the suffix, not its numeric order, so the
   * value equals 0x7f0a003a plus the suffix's rank in text order.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a003a;

  public static final int accessibility_custom_action_1 = 0x7f0a003b;

  /**
   * _10 is 0x7f0a003c, directly after _1 (0x7f0a003b). As text, "10" sorts before "2", so _10
   * through _19 take ranks 2 to 11 and sit between _1 and _2.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a003c;

  public static final int accessibility_custom_action_11 = 0x7f0a003d;

  public static final int accessibility_custom_action_12 = 0x7f0a003e;

  public static final int accessibility_custom_action_13 = 0x7f0a003f;

  public static final int accessibility_custom_action_14 = 0x7f0a0040;

  public static final int accessibility_custom_action_15 = 0x7f0a0041;

  public static final int accessibility_custom_action_16 = 0x7f0a0042;

  public static final int accessibility_custom_action_17 = 0x7f0a0043;

  public static final int accessibility_custom_action_18 = 0x7f0a0044;

  public static final int accessibility_custom_action_19 = 0x7f0a0045;

  /**
   * _2 is 0x7f0a0046, which is _0 + 12 rather than _0 + 2. Checked across all 32 names, base plus
   * suffix gives the right value only for _0 and _1. Code that builds one of these ids from a
   * number has to use an explicit table of these names.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0046;

  public static final int accessibility_custom_action_20 = 0x7f0a0047;

  public static final int accessibility_custom_action_21 = 0x7f0a0048;

  public static final int accessibility_custom_action_22 = 0x7f0a0049;

  public static final int accessibility_custom_action_23 = 0x7f0a004a;

  public static final int accessibility_custom_action_24 = 0x7f0a004b;

  public static final int accessibility_custom_action_25 = 0x7f0a004c;

  public static final int accessibility_custom_action_26 = 0x7f0a004d;

  public static final int accessibility_custom_action_27 = 0x7f0a004e;

  public static final int accessibility_custom_action_28 = 0x7f0a004f;

  public static final int accessibility_custom_action_29 = 0x7f0a0050;

  /**
   * _3 is 0x7f0a0051, rank 23, because _20 through _29 come before it. _30 and _31 follow it at
   * ranks 24 and 25, before _4 at 0x7f0a0054.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0051;

  public static final int accessibility_custom_action_30 = 0x7f0a0052;

  public static final int accessibility_custom_action_31 = 0x7f0a0053;

  public static final int accessibility_custom_action_4 = 0x7f0a0054;

  public static final int accessibility_custom_action_5 = 0x7f0a0055;

  public static final int accessibility_custom_action_6 = 0x7f0a0056;

  public static final int accessibility_custom_action_7 = 0x7f0a0057;

  public static final int accessibility_custom_action_8 = 0x7f0a0058;

  /**
   * _9 is 0x7f0a0059, rank 31 and the last of the run. The next constant, action1_native at
   * 0x7f0a005a, continues the count with no gap.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0059;

  /**
   * action1_native to action3_native are consecutive at 0x7f0a005a to 0x005c. From here down to
   * action_to_welcome (0x7f0a00cd), 116 constants take every value in between. That makes this the
   * longest unbroken run in the class: 0xcd - 0x5a + 1 = 116.
   */
  public static final int action1_native = 0x7f0a005a;

  public static final int action2_native = 0x7f0a005b;

  public static final int action3_native = 0x7f0a005c;

  /**
   * actionDestinationToDirectRideRequest (0x7f0a005d) and
   * action_destination_to_direct_ride_request (0x7f0a007b) are different ints, 30 apart. An
   * equality test against one never matches the other, so the spelling a caller uses decides which
   * id it gets.
   */
  public static final int actionDestinationToDirectRideRequest = 0x7f0a005d;

  public static final int actionDestinationToOnborading = 0x7f0a005e;

  public static final int actionOpenDestinationScreen = 0x7f0a005f;

  /**
   * actionOpenBrateNor sits at 0x7f0a0060, while brateNorNavigation and brateNorScreen sit far
   * later at 0x7f0a03ef and 0x03f0. The file keeps strict value order, so names sharing a stem can
   * be hundreds of entries apart; search by the exact identifier.
   */
  public static final int actionOpenBrateNor = 0x7f0a0060;

  public static final int actionOpenHome = 0x7f0a0061;

  public static final int actionOpenGallaRoScreen = 0x7f0a0062;

  public static final int actionOpenNewDestinationScreen = 0x7f0a0063;

  public static final int actionOpenNpsExtraQuetion = 0x7f0a0064;

  public static final int actionOpenRate = 0x7f0a0065;

  /**
   * actionToTorvaVexPopToOrigin (0x7f0a0066) and actionToTorvaVexPopToOriginInclusive (0x7f0a0067)
   * differ by one. They are still separate ids, and neither value can stand in for the other.
   */
  public static final int actionToTorvaVexPopToOrigin = 0x7f0a0066;

  public static final int actionToTorvaVexPopToOriginInclusive = 0x7f0a0067;

  public static final int action_add_favorite_submit = 0x7f0a0068;

  public static final int action_app_store_rating = 0x7f0a0069;

  public static final int action_article_detail_to_safety_setting = 0x7f0a006a;

  public static final int action_article_detail_to_share_ride_list = 0x7f0a006b;

  public static final int action_article_to_article_detail_screen = 0x7f0a006c;

  public static final int action_auth_to_splash = 0x7f0a006d;

  /**
   * The seven action_bar names, from action_bar to action_bar_title, occupy 0x7f0a006e to
   * 0x7f0a0074 in a row. Their order follows the suffix text: no suffix, then activity_content,
   * container, root, spinner, subtitle and title.
   */
  public static final int action_bar = 0x7f0a006e;

  public static final int action_bar_activity_content = 0x7f0a006f;

  public static final int action_bar_container = 0x7f0a0070;

  public static final int action_bar_root = 0x7f0a0071;

  public static final int action_bar_spinner = 0x7f0a0072;

  public static final int action_bar_subtitle = 0x7f0a0073;

  public static final int action_bar_title = 0x7f0a0074;

  public static final int action_change_favorite = 0x7f0a0075;

  public static final int action_confirmation_code_call_bottom_sheet = 0x7f0a0076;

  public static final int action_confirmation_code_view_to_signup_view = 0x7f0a0077;

  public static final int action_container = 0x7f0a0078;

  public static final int action_context_bar = 0x7f0a0079;

  public static final int action_destination_selection_view_to_destination_suggestion_view = 0x7f0a007a;

  public static final int action_destination_to_direct_ride_request = 0x7f0a007b;

  public static final int action_destination_to_loyalty = 0x7f0a007c;

  public static final int action_destination_to_origin = 0x7f0a007d;

  public static final int action_divider = 0x7f0a007e;

  public static final int action_favorite_dialog = 0x7f0a007f;

  public static final int action_favorite_list = 0x7f0a0080;

  /**
   * The fifteen action_global names run without a gap from 0x7f0a0081 to 0x7f0a008f (0x8f - 0x81 +
   * 1 = 15). A range check such as 0x7f0a0081 <= id <= 0x7f0a008f would match exactly this set
   * only as long as the literals stay as written.
   */
  public static final int action_global_add_favorite = 0x7f0a0081;

  public static final int action_global_destination_selection_view = 0x7f0a0082;

  public static final int action_global_guide_screen_destination = 0x7f0a0083;

  public static final int action_global_new_destination_selection_view = 0x7f0a0084;

  public static final int action_global_new_origin_selection_view = 0x7f0a0085;

  public static final int action_global_no_internet_dialog = 0x7f0a0086;

  public static final int action_global_origin_selection_view = 0x7f0a0087;

  public static final int action_global_ride_edit_destination = 0x7f0a0088;

  public static final int action_global_ride_preview_welcome = 0x7f0a0089;

  public static final int action_global_safety_with_share_dialog = 0x7f0a008a;

  public static final int action_global_show_add_favorite_dialog = 0x7f0a008b;

  public static final int action_global_to_guide_screen = 0x7f0a008c;

  public static final int action_global_turn_gps_on = 0x7f0a008d;

  public static final int action_global_view_passenger_count = 0x7f0a008e;

  public static final int action_global_voucher_dialog = 0x7f0a008f;

  public static final int action_home_to_search = 0x7f0a0090;

  public static final int action_home_to_search_full_screen = 0x7f0a0091;

  public static final int action_image = 0x7f0a0092;

  public static final int action_list = 0x7f0a0093;

  public static final int action_login_view_to_confirmation_code_view = 0x7f0a0094;

  public static final int action_login_view_to_signup_view = 0x7f0a0095;

  public static final int action_menu_divider = 0x7f0a0096;

  public static final int action_menu_presenter = 0x7f0a0097;

  public static final int action_mode_bar = 0x7f0a0098;

  public static final int action_mode_bar_stub = 0x7f0a0099;

  public static final int action_mode_close_button = 0x7f0a009a;

  public static final int action_open_adventure_details_screen = 0x7f0a009b;

  public static final int action_open_adventure_screen = 0x7f0a009c;

  public static final int action_open_favorite_suggestion = 0x7f0a009d;

  public static final int action_open_loyalty_SignUp = 0x7f0a009e;

  public static final int action_open_loyalty_SignUp_birthday = 0x7f0a009f;

  public static final int action_open_origin_selection_view = 0x7f0a00a0;

  public static final int action_open_redeem_screen = 0x7f0a00a1;

  public static final int action_open_reward_screen = 0x7f0a00a2;

  public static final int action_origin_to_pickup_suggestion = 0x7f0a00a3;

  public static final int action_pickup_suggestion_screen = 0x7f0a00a4;

  /**
   * action_prebook_date_picker (0x7f0a00a5) and prebook_date_picker_view (0x7f0a077a) are distinct
   * values 0x6d5 (1749) apart. Names that mention the same thing still carry independent numbers.
   */
  public static final int action_prebook_date_picker = 0x7f0a00a5;

  public static final int action_prebook_finding_driver_to_prebooked_ride_cancel = 0x7f0a00a6;

  public static final int action_prebook_finding_driver_to_select_origin = 0x7f0a00a7;

  public static final int action_profile_to_edit_profile_screen = 0x7f0a00a8;

  public static final int action_profile_to_upload_profile_picture_screen = 0x7f0a00a9;

  public static final int action_rate_ride = 0x7f0a00aa;

  public static final int action_request_options_dialog = 0x7f0a00ab;

  public static final int action_ride_chat = 0x7f0a00ac;

  public static final int action_ride_preview_line_selection = 0x7f0a00ad;

  public static final int action_ride_preview_to_pickup_suggestion = 0x7f0a00ae;

  public static final int action_ride_to_edit_map = 0x7f0a00af;

  public static final int action_ride_to_search = 0x7f0a00b0;

  public static final int action_safetySettingScreen_to_articleScreen = 0x7f0a00b1;

  /**
   * action_safety_with_share_dialog (0x7f0a00b2), action_global_safety_with_share_dialog
   * (0x7f0a008a) and safety_With_share_dialog (0x7f0a0972) are three separate ids. Java
   * identifiers are case-sensitive, so the capital W in the last name is part of what a caller
   * must type.
   */
  public static final int action_safety_with_share_dialog = 0x7f0a00b2;

  public static final int action_select_favorite_icon = 0x7f0a00b3;

  public static final int action_share_ride_list_to_share_ride_reminder_setting = 0x7f0a00b4;

  public static final int action_show_change_price_dialog = 0x7f0a00b5;

  public static final int action_smart_preview = 0x7f0a00b6;

  public static final int action_smart_preview_fragment_to_smart_preview_error_fragment = 0x7f0a00b7;

  /**
   * The seven action_splash names take 0x7f0a00b8 to 0x7f0a00be in a row.
   * action_splash_view_to_blockFragment is last because "view" sorts after "to" in the suffix.
   */
  public static final int action_splash_to_auth = 0x7f0a00b8;

  public static final int action_splash_to_force_update = 0x7f0a00b9;

  public static final int action_splash_to_home = 0x7f0a00ba;

  public static final int action_splash_to_optional_update = 0x7f0a00bb;

  public static final int action_splash_to_super_app = 0x7f0a00bc;

  public static final int action_splash_to_tac = 0x7f0a00bd;

  public static final int action_splash_view_to_blockFragment = 0x7f0a00be;

  public static final int action_submit_prebook = 0x7f0a00bf;

  public static final int action_super_app_to_home = 0x7f0a00c0;

  public static final int action_surge_price_change_destination = 0x7f0a00c1;

  public static final int action_surge_screen_destination = 0x7f0a00c2;

  public static final int action_text = 0x7f0a00c3;

  public static final int action_to_confirm_destination = 0x7f0a00c4;

  public static final int action_to_delivery_detail = 0x7f0a00c5;

  public static final int action_to_edit_destination = 0x7f0a00c6;

  public static final int action_to_guide = 0x7f0a00c7;

  public static final int action_to_pre_book = 0x7f0a00c8;

  public static final int action_to_ride_preview_view = 0x7f0a00c9;

  public static final int action_to_ride_request_option = 0x7f0a00ca;

  public static final int action_to_setting_option = 0x7f0a00cb;

  public static final int action_to_voucher = 0x7f0a00cc;

  public static final int action_to_welcome = 0x7f0a00cd;

  /**
   * actions is 0x7f0a00ce but actions_container is 0x7f0a00d0, so 0x7f0a00cf is skipped. A name
   * that extends another is not guaranteed to sit at the next value.
   */
  public static final int actions = 0x7f0a00ce;

  public static final int actions_container = 0x7f0a00d0;

  public static final int activity_chooser_view_content = 0x7f0a00d3;

  public static final int add = 0x7f0a00d4;

  /**
   * addFavoriteSubmitScreen (0x7f0a00e3) lies 14 above add (0x7f0a00d4). add_favorite_dialog
   * (0x7f0a00ed) and action_add_favorite_submit (0x7f0a0068) are unrelated numbers despite the
   * shared words.
   */
  public static final int addFavoriteSubmitScreen = 0x7f0a00e3;

  public static final int add_favorite_dialog = 0x7f0a00ed;

  public static final int adjust_height = 0x7f0a00f0;

  public static final int adjust_width = 0x7f0a00f1;

  public static final int adventure_details_screen_destination = 0x7f0a0104;

  public static final int adventure_screen_destination = 0x7f0a0105;

  public static final int alertTitle = 0x7f0a010e;

  public static final int aligned = 0x7f0a010f;

  public static final int always = 0x7f0a0111;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0a0116;

  public static final int animateToEnd = 0x7f0a0118;

  public static final int animateToStart = 0x7f0a0119;

  /**
   * app_name (0x7f0a0125) and app_name_native (0x7f0a0126) show the usual spacing of a _native
   * twin, base + 1. The same spacing holds for custom_message, custom_notification_time,
   * custom_summary and custom_title. rating_v1_submit_native breaks it, at base + 2.
   */
  public static final int app_name = 0x7f0a0125;

  public static final int app_name_native = 0x7f0a0126;

  public static final int app_store_rating = 0x7f0a0127;

  /**
   * application_nav_graph is 0x7f0a0128, while the other *_nav_graph names are spread from
   * 0x7f0a0132 (article) to 0x7f0a0a89 (splash). No single value range selects only the graph ids.
   */
  public static final int application_nav_graph = 0x7f0a0128;

  public static final int arc = 0x7f0a012d;

  public static final int articleDetailScreen = 0x7f0a012f;

  public static final int articleScreen = 0x7f0a0131;

  public static final int article_nav_graph = 0x7f0a0132;

  public static final int asConfigured = 0x7f0a0133;

  public static final int async = 0x7f0a0134;

  public static final int auth_nav_graph = 0x7f0a0135;

  public static final int auto = 0x7f0a0136;

  public static final int autoComplete = 0x7f0a0137;

  public static final int autoCompleteToEnd = 0x7f0a0138;

  public static final int autoCompleteToStart = 0x7f0a0139;

  public static final int barrier = 0x7f0a0142;

  public static final int baseline = 0x7f0a0144;

  public static final int beginning = 0x7f0a0146;

  public static final int big_picture_container = 0x7f0a0148;

  public static final int big_picture_image = 0x7f0a0149;

  public static final int blockFragment = 0x7f0a014b;

  public static final int blocking = 0x7f0a0152;

  public static final int bnplScreen = 0x7f0a0153;

  public static final int bnpl_nav_graph = 0x7f0a0155;

  /**
   * Lowercase bottom (0x7f0a0157) is a different constant from BOTTOM_END and BOTTOM_START
   * (0x7f0a0001 and 0x0002). The same applies to top (0x7f0a0c25) against TOP_END and TOP_START.
   * Case alone separates these names.
   */
  public static final int bottom = 0x7f0a0157;

  public static final int bounce = 0x7f0a015f;

  public static final int browser_actions_header_text = 0x7f0a0160;

  public static final int browser_actions_menu_item_icon = 0x7f0a0161;

  public static final int browser_actions_menu_item_text = 0x7f0a0162;

  public static final int browser_actions_menu_items = 0x7f0a0163;

  public static final int browser_actions_menu_view = 0x7f0a0164;

  public static final int bubleViewTooltip = 0x7f0a017a;

  public static final int buttonPanel = 0x7f0a017d;

  public static final int button_clear_default = 0x7f0a0184;

  public static final int button_dialog_negative = 0x7f0a018b;

  public static final int button_dialog_positive = 0x7f0a018c;

  public static final int button_shadowbuttonview = 0x7f0a019c;

  public static final int bypass_btn = 0x7f0a01ac;

  public static final int calligraphy_tag_id = 0x7f0a01af;

  public static final int cancelPrebookScreen = 0x7f0a01b3;

  public static final int cancelRideDialog = 0x7f0a01b5;

  public static final int cancel_button = 0x7f0a01bb;

  public static final int cancellationRideReason = 0x7f0a01bc;

  public static final int cancellationRideReasonInfo = 0x7f0a01bd;

  public static final int card_avatar = 0x7f0a01c2;

  public static final int cardview_tutorialview = 0x7f0a01c7;

  public static final int carousel_body_landscape = 0x7f0a01c8;

  public static final int carousel_body_portrait = 0x7f0a01c9;

  public static final int carousel_landscape_container = 0x7f0a01ca;

  public static final int carousel_landscape_desc = 0x7f0a01cb;

  public static final int carousel_landscape_image = 0x7f0a01cc;

  /**
   * Each carousel_portrait_i group holds container, desc and image at 0x7f0a01cd + 3*i, +1 and +2
   * for i from 0 to 2. For i = 1 that gives 0x01d0, 0x01d1 and 0x01d2, as declared. The landscape
   * trio just before it, at 0x01ca to 0x01cc, keeps the same container, desc, image order.
   */
  public static final int carousel_portrait_0_container = 0x7f0a01cd;

  public static final int carousel_portrait_0_desc = 0x7f0a01ce;

  public static final int carousel_portrait_0_image = 0x7f0a01cf;

  public static final int carousel_portrait_1_container = 0x7f0a01d0;

  public static final int carousel_portrait_1_desc = 0x7f0a01d1;

  public static final int carousel_portrait_1_image = 0x7f0a01d2;

  public static final int carousel_portrait_2_container = 0x7f0a01d3;

  public static final int carousel_portrait_2_desc = 0x7f0a01d4;

  public static final int carousel_portrait_2_image = 0x7f0a01d5;

  public static final int carousel_v1_body = 0x7f0a01d6;

  public static final int carousel_v1_viewflipper = 0x7f0a01d7;

  public static final int carousel_v1_viewflipper_container = 0x7f0a01d8;

  public static final int carpoolNotificationBadgeText = 0x7f0a01d9;

  public static final int carpoolNotificationDescription = 0x7f0a01da;

  public static final int carpoolNotificationIcon = 0x7f0a01db;

  public static final int carpoolNotificationIconBackground = 0x7f0a01dc;

  public static final int carpoolNotificationTitle = 0x7f0a01dd;

  public static final int center = 0x7f0a01de;

  public static final int centerCrop = 0x7f0a01df;

  public static final int centerIcon = 0x7f0a01e0;

  public static final int centerInside = 0x7f0a01e1;

  public static final int chain = 0x7f0a01e4;

  public static final int changePaymentScreen = 0x7f0a01e8;

  public static final int change_favorite_view = 0x7f0a01f6;

  public static final int change_price_dialog = 0x7f0a01f7;

  /**
   * The fourteen chatMessage names fill 0x7f0a01fb to 0x7f0a0208 without a gap (0x208 - 0x1fb + 1
   * = 14), in text order of their suffixes from Image to UnSeenText.
   */
  public static final int chatMessageImage = 0x7f0a01fb;

  public static final int chatMessageRetryButton = 0x7f0a01fc;

  public static final int chatMessageRetryImage = 0x7f0a01fd;

  public static final int chatMessageSeenImage = 0x7f0a01fe;

  public static final int chatMessageSeenText = 0x7f0a01ff;

  public static final int chatMessageSendButton = 0x7f0a0200;

  public static final int chatMessageSubmitLayout = 0x7f0a0201;

  public static final int chatMessageTextBackground = 0x7f0a0202;

  public static final int chatMessageTextEdit = 0x7f0a0203;

  public static final int chatMessageTextInputLayout = 0x7f0a0204;

  public static final int chatMessageTime = 0x7f0a0205;

  public static final int chatMessageTitle = 0x7f0a0206;

  public static final int chatMessageUnSeenImage = 0x7f0a0207;

  public static final int chatMessageUnSeenText = 0x7f0a0208;

  public static final int checkbox = 0x7f0a0212;

  public static final int checked = 0x7f0a0217;

  /**
   * chip is 0x7f0a0219, chip1 to chip3 follow at 0x021a to 0x021c, and chip_group ends the run at
   * 0x021d. So chipN equals chip + N for N from 1 to 3 here, but only because the literals happen
   * to line up.
   */
  public static final int chip = 0x7f0a0219;

  public static final int chip1 = 0x7f0a021a;

  public static final int chip2 = 0x7f0a021b;

  public static final int chip3 = 0x7f0a021c;

  public static final int chip_group = 0x7f0a021d;

  public static final int chronometer = 0x7f0a0221;

  public static final int circleTooltipContent = 0x7f0a0222;

  public static final int circleTooltipDescriptionText = 0x7f0a0223;

  public static final int circleTooltipTitleText = 0x7f0a0224;

  public static final int circle_center = 0x7f0a0225;

  public static final int circular = 0x7f0a0227;

  public static final int clear_text = 0x7f0a022e;

  /**
   * clockwise (0x7f0a0231) and counterclockwise (0x7f0a026c) are 59 apart. cos (0x7f0a0269) and
   * sin (0x7f0a0a3a) are likewise unrelated, so paired names cannot be converted by an offset.
   */
  public static final int clockwise = 0x7f0a0231;

  public static final int closeIcon = 0x7f0a0233;

  public static final int collapseActionView = 0x7f0a0236;

  public static final int color = 0x7f0a0238;

  public static final int compose_view_saveable_id_tag = 0x7f0a023a;

  public static final int confirmDigitEditText = 0x7f0a024f;

  public static final int confirm_adding_favorite_dialog = 0x7f0a0250;

  public static final int confirm_button = 0x7f0a0251;

  public static final int confirm_code_signed_up = 0x7f0a0252;

  public static final int confirm_destination = 0x7f0a0253;

  public static final int confirmation_code_view = 0x7f0a0258;

  public static final int consume_window_insets_tag = 0x7f0a025e;

  public static final int container = 0x7f0a025f;

  public static final int content = 0x7f0a0260;

  public static final int contentPanel = 0x7f0a0264;

  public static final int contiguous = 0x7f0a0266;

  public static final int coordinator = 0x7f0a0268;

  public static final int cos = 0x7f0a0269;

  public static final int counterclockwise = 0x7f0a026c;

  public static final int credit_history = 0x7f0a0287;

  public static final int cropImageView = 0x7f0a028b;

  public static final int crop_image_menu_crop = 0x7f0a028c;

  public static final int crop_image_menu_flip = 0x7f0a028d;

  public static final int crop_image_menu_flip_horizontally = 0x7f0a028e;

  public static final int crop_image_menu_flip_vertically = 0x7f0a028f;

  public static final int crop_image_menu_rotate_left = 0x7f0a0290;

  public static final int crop_image_menu_rotate_right = 0x7f0a0291;

  public static final int custom = 0x7f0a0299;

  public static final int customPanel = 0x7f0a029a;

  public static final int custom_base_container = 0x7f0a029b;

  public static final int custom_container = 0x7f0a029c;

  public static final int custom_head_container = 0x7f0a029d;

  public static final int custom_icon = 0x7f0a029e;

  public static final int custom_message = 0x7f0a02a0;

  public static final int custom_message_native = 0x7f0a02a1;

  public static final int custom_notification_time = 0x7f0a02a2;

  public static final int custom_notification_time_native = 0x7f0a02a3;

  public static final int custom_small_head_container = 0x7f0a02a5;

  public static final int custom_summary = 0x7f0a02a6;

  public static final int custom_summary_native = 0x7f0a02a7;

  public static final int custom_title = 0x7f0a02a8;

  public static final int custom_title_native = 0x7f0a02a9;

  public static final int cut = 0x7f0a02aa;

  /**
   * cw_0, cw_180, cw_270 and cw_90 take 0x7f0a02ac to 0x02af in text order of the suffix. cw_90 is
   * therefore base + 3, not base + 1, and an angle cannot be turned into one of these ids by
   * dividing by 90.
   */
  public static final int cw_0 = 0x7f0a02ac;

  public static final int cw_180 = 0x7f0a02ad;

  public static final int cw_270 = 0x7f0a02ae;

  public static final int cw_90 = 0x7f0a02af;

  public static final int dark = 0x7f0a02b0;

  public static final int date_picker_actions = 0x7f0a02b3;

  public static final int decelerate = 0x7f0a02b5;

  public static final int decelerateAndComplete = 0x7f0a02b6;

  public static final int decor_content_parent = 0x7f0a02b7;

  public static final int default_activity_button = 0x7f0a02b8;

  public static final int delivery_detail_screen = 0x7f0a02c1;

  public static final int deltaRelative = 0x7f0a02c2;

  public static final int description = 0x7f0a02c4;

  public static final int descriptionTextView = 0x7f0a02c5;

  public static final int design_bottom_sheet = 0x7f0a02c8;

  public static final int design_menu_item_action_area = 0x7f0a02c9;

  public static final int design_menu_item_action_area_stub = 0x7f0a02ca;

  public static final int design_menu_item_text = 0x7f0a02cb;

  public static final int design_navigation_view = 0x7f0a02cc;

  public static final int destinationOnboardingScreen = 0x7f0a02d7;

  public static final int destination_suggestion_view = 0x7f0a02ed;

  public static final int dialog_button = 0x7f0a02fd;

  public static final int direct_ride_request_view = 0x7f0a0310;

  public static final int disableHome = 0x7f0a0311;

  /**
   * The four disabled_plate names fill 0x7f0a0314 to 0x0317. The capital P in
   * disabled_plate_Plate_image_view sorts before the lowercase suffixes, which puts it first.
   */
  public static final int disabled_plate_Plate_image_view = 0x7f0a0314;

  public static final int disabled_plate_first_part = 0x7f0a0315;

  public static final int disabled_plate_letter_part = 0x7f0a0316;

  public static final int disabled_plate_second_part = 0x7f0a0317;

  public static final int disjoint = 0x7f0a031d;

  /**
   * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp fill 0x7f0a0325 to 0x032a in a
   * row, ordered by the suffix text and not by any pairing of opposite directions.
   */
  public static final int dragDown = 0x7f0a0325;

  public static final int dragEnd = 0x7f0a0326;

  public static final int dragLeft = 0x7f0a0327;

  public static final int dragRight = 0x7f0a0328;

  public static final int dragStart = 0x7f0a0329;

  public static final int dragUp = 0x7f0a032a;

  public static final int driver_plate_layout = 0x7f0a0353;

  public static final int driver_referral_nav_graph = 0x7f0a0354;

  public static final int drop = 0x7f0a0356;

  public static final int dropdown_menu = 0x7f0a0358;

  public static final int dummyView = 0x7f0a0359;

  public static final int dynamic = 0x7f0a035a;

  public static final int easeIn = 0x7f0a035e;

  public static final int easeInOut = 0x7f0a035f;

  public static final int easeOut = 0x7f0a0360;

  public static final int editProfileScreen = 0x7f0a0371;

  public static final int edit_query = 0x7f0a0377;

  public static final int edit_rules_btn = 0x7f0a0378;

  public static final int elastic = 0x7f0a0384;

  /**
   * end (0x7f0a038a) and endToStart (0x7f0a038b) are adjacent. start (0x7f0a0a94) and startToEnd
   * (0x7f0a0a96) are two apart because startHorizontal lies between them.
   */
  public static final int end = 0x7f0a038a;

  public static final int endToStart = 0x7f0a038b;

  public static final int errorsnackbar_imageview_error = 0x7f0a0390;

  public static final int errorsnackbar_textview_error = 0x7f0a0391;

  public static final int expand_activities_button = 0x7f0a0393;

  public static final int expanded_menu = 0x7f0a0395;

  public static final int fade = 0x7f0a0398;

  public static final int faqQuestionScreen = 0x7f0a03b0;

  public static final int faqSubcategoryScreen = 0x7f0a03b1;

  public static final int favorite = 0x7f0a03b3;

  public static final int favoriteScreen = 0x7f0a03c1;

  public static final int favorite_dialog_view = 0x7f0a03d2;

  public static final int favorite_list_view = 0x7f0a03d6;

  public static final int favorite_map_screen = 0x7f0a03d7;

  public static final int favorite_nav_graph = 0x7f0a03d8;

  public static final int favorite_suggestion_view = 0x7f0a03da;

  public static final int fill = 0x7f0a03e1;

  public static final int fill_parent = 0x7f0a03e3;

  public static final int filled = 0x7f0a03e5;

  /**
   * brateNorNavigation (0x7f0a03ef) sits between filled (0x7f0a03e5) and fitCenter (0x7f0a03f5)
   * because the file is ordered by value, not by how the name is spelled. Alphabetical scanning
   * will miss it.
   */
  public static final int brateNorNavigation = 0x7f0a03ef;

  public static final int brateNorScreen = 0x7f0a03f0;

  public static final int fitCenter = 0x7f0a03f5;

  public static final int fixed = 0x7f0a03f7;

  public static final int flip = 0x7f0a03f8;

  public static final int floating = 0x7f0a03f9;

  public static final int force_update_view = 0x7f0a0400;

  public static final int forever = 0x7f0a0401;

  public static final int forward_ride_status_description_bottom_sheet = 0x7f0a0409;

  public static final int fragment_container_view_tag = 0x7f0a040e;

  public static final int frameView = 0x7f0a0411;

  public static final int full_page_announcement = 0x7f0a041e;

  public static final int get_confirm_code_by_call_bottom_sheet = 0x7f0a0422;

  public static final int ghost_view = 0x7f0a0423;

  public static final int ghost_view_holder = 0x7f0a0424;

  public static final int glide_custom_view_target_tag = 0x7f0a0427;

  /**
   * gone (0x7f0a0428), invisible (0x7f0a04f9) and visible (0x7f0a0c95) are unrelated numbers with
   * no ordering that mirrors what the names describe. Compare against the named constant rather
   * than testing ranges.
   */
  public static final int gone = 0x7f0a0428;

  public static final int group_divider = 0x7f0a042b;

  public static final int guide_dialog_screen = 0x7f0a043b;

  public static final int guide_nav_graph = 0x7f0a043c;

  public static final int guide_screen_destination = 0x7f0a043d;

  public static final int guideline = 0x7f0a043e;

  public static final int header_title = 0x7f0a0444;

  public static final int hidden = 0x7f0a044b;

  public static final int hide_in_inspector_tag = 0x7f0a044c;

  /**
   * home is 0x7f0a044e and homeAsUp is 0x7f0a0453, five further on. home_announcement,
   * home_nav_graph and home_view follow at 0x0455, 0x0457 and 0x0459, each two after the last.
   */
  public static final int home = 0x7f0a044e;

  public static final int homeAsUp = 0x7f0a0453;

  public static final int home_announcement = 0x7f0a0455;

  public static final int home_nav_graph = 0x7f0a0457;

  public static final int home_view = 0x7f0a0459;

  public static final int honorRequest = 0x7f0a045a;

  public static final int horizontal = 0x7f0a045b;

  public static final int hybrid = 0x7f0a045d;

  public static final int icon = 0x7f0a045e;

  public static final int icon_group = 0x7f0a045f;

  public static final int icon_only = 0x7f0a0460;

  public static final int ifRoom = 0x7f0a0461;

  public static final int ignore = 0x7f0a0462;

  public static final int ignoreRequest = 0x7f0a0463;

  public static final int image = 0x7f0a0464;

  public static final int imageView = 0x7f0a0465;

  public static final int image_avatar = 0x7f0a0469;

  public static final int imageview_fancytoolbar_close = 0x7f0a0477;

  public static final int imageview_tutorialview = 0x7f0a0496;

  public static final int imageview_tutorialview_bottom = 0x7f0a0497;

  public static final int imageview_tutorialview_close = 0x7f0a0498;

  public static final int imageview_tutorialview_startbottom = 0x7f0a0499;

  public static final int imageview_tutorialview_top = 0x7f0a049a;

  /**
   * gallaRoScreen (0x7f0a04cb) falls between imageview_tutorialview_top (0x7f0a049a) and
   * in_ride_nav_graph (0x7f0a04d5). Placement here again follows the number, not the name.
   */
  public static final int gallaRoScreen = 0x7f0a04cb;

  public static final int in_ride_nav_graph = 0x7f0a04d5;

  public static final int inboxDetailsScreen = 0x7f0a04d8;

  public static final int inboxScreen = 0x7f0a04ec;

  public static final int inboxToDetails = 0x7f0a04ed;

  public static final int inbox_nav_graph = 0x7f0a04ef;

  public static final int info = 0x7f0a04f1;

  public static final int infowindow_description = 0x7f0a04f4;

  public static final int infowindow_title = 0x7f0a04f5;

  public static final int inspection_slot_table_set = 0x7f0a04f8;

  public static final int invisible = 0x7f0a04f9;

  public static final int inward = 0x7f0a04fa;

  public static final int italic = 0x7f0a04fd;

  /**
   * item1 to item4 occupy 0x7f0a04fe to 0x0501, so itemN equals 0x7f0a04fd + N for N from 1 to 4
   * as the literals stand.
   */
  public static final int item1 = 0x7f0a04fe;

  public static final int item2 = 0x7f0a04ff;

  public static final int item3 = 0x7f0a0500;

  public static final int item4 = 0x7f0a0501;

  public static final int item_touch_helper_previous_elevation = 0x7f0a050f;

  public static final int jumpToEnd = 0x7f0a0513;

  public static final int jumpToStart = 0x7f0a0514;

  public static final int labeled = 0x7f0a051c;

  public static final int layout = 0x7f0a051d;

  public static final int layout_loadablebutton = 0x7f0a0529;

  public static final int layout_tutorialview_root = 0x7f0a054f;

  public static final int left = 0x7f0a0551;

  public static final int leftToRight = 0x7f0a0553;

  public static final int light = 0x7f0a0555;

  /**
   * line1 is 0x7f0a0556 and line3 is 0x7f0a0557, just one apart. A numeric suffix in a name says
   * nothing about the distance between values.
   */
  public static final int line1 = 0x7f0a0556;

  public static final int line3 = 0x7f0a0557;

  public static final int linear = 0x7f0a0561;

  public static final int linearLayout = 0x7f0a0562;

  public static final int listMode = 0x7f0a056b;

  public static final int list_item = 0x7f0a056d;

  public static final int localMessageCard = 0x7f0a0572;

  public static final int login_view = 0x7f0a0580;

  /**
   * loyaltyLevels (0x7f0a05d3), loyalty_nav_graph (0x7f0a0636) and openLoyaltyLevels (0x7f0a06f2)
   * are three separate ids spread over 0x11f (287) values.
   */
  public static final int loyaltyLevels = 0x7f0a05d3;

  public static final int loyalty_nav_graph = 0x7f0a0636;

  public static final int main_nav_graph = 0x7f0a0638;

  public static final int mapTooltipTextView = 0x7f0a063b;

  public static final int map_container = 0x7f0a0640;

  public static final int map_overlay = 0x7f0a0643;

  public static final int mask = 0x7f0a0647;

  public static final int masked = 0x7f0a0648;

  public static final int match_parent = 0x7f0a0649;

  public static final int matched_requests_recyclerview = 0x7f0a064f;

  public static final int matched_results_recyclerview = 0x7f0a0650;

  /**
   * The nineteen material names fill 0x7f0a0651 to 0x7f0a0663 without a gap (0x663 - 0x651 + 1 =
   * 19), in suffix text order from clock_display to value_index.
   */
  public static final int material_clock_display = 0x7f0a0651;

  public static final int material_clock_face = 0x7f0a0652;

  public static final int material_clock_hand = 0x7f0a0653;

  public static final int material_clock_period_am_button = 0x7f0a0654;

  public static final int material_clock_period_pm_button = 0x7f0a0655;

  public static final int material_clock_period_toggle = 0x7f0a0656;

  public static final int material_hour_text_input = 0x7f0a0657;

  public static final int material_hour_tv = 0x7f0a0658;

  public static final int material_label = 0x7f0a0659;

  public static final int material_minute_text_input = 0x7f0a065a;

  public static final int material_minute_tv = 0x7f0a065b;

  public static final int material_textinput_timepicker = 0x7f0a065c;

  public static final int material_timepicker_cancel_button = 0x7f0a065d;

  public static final int material_timepicker_container = 0x7f0a065e;

  public static final int material_timepicker_edit_text = 0x7f0a065f;

  public static final int material_timepicker_mode_button = 0x7f0a0660;

  public static final int material_timepicker_ok_button = 0x7f0a0661;

  public static final int material_timepicker_view = 0x7f0a0662;

  public static final int material_value_index = 0x7f0a0663;

  public static final int message = 0x7f0a0679;

  public static final int middle = 0x7f0a067e;

  public static final int mini = 0x7f0a0684;

  /**
   * The three midera names, at 0x7f0a0686 to 0x0688, sit between mini (0x0684) and mockpielist
   * (0x0689). 0x0685 is skipped just before them.
   */
  public static final int midera_activity_root = 0x7f0a0686;

  public static final int midera_enabled = 0x7f0a0687;

  public static final int midera_result_view = 0x7f0a0688;

  public static final int mockpielist = 0x7f0a0689;

  /**
   * month_grid to month_title fill 0x7f0a068a to 0x068f. After motion_base at 0x0692, the 23 mtrl
   * names continue without a gap from 0x0693 to 0x06a9 (0x6a9 - 0x693 + 1 = 23).
   */
  public static final int month_grid = 0x7f0a068a;

  public static final int month_navigation_bar = 0x7f0a068b;

  public static final int month_navigation_fragment_toggle = 0x7f0a068c;

  public static final int month_navigation_next = 0x7f0a068d;

  public static final int month_navigation_previous = 0x7f0a068e;

  public static final int month_title = 0x7f0a068f;

  public static final int motion_base = 0x7f0a0692;

  public static final int mtrl_anchor_parent = 0x7f0a0693;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0694;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0695;

  public static final int mtrl_calendar_frame = 0x7f0a0696;

  public static final int mtrl_calendar_main_pane = 0x7f0a0697;

  public static final int mtrl_calendar_months = 0x7f0a0698;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0699;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a069a;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a069b;

  public static final int mtrl_card_checked_layer_id = 0x7f0a069c;

  public static final int mtrl_child_content_container = 0x7f0a069d;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a069e;

  public static final int mtrl_motion_snapshot_view = 0x7f0a069f;

  public static final int mtrl_picker_fullscreen = 0x7f0a06a0;

  public static final int mtrl_picker_header = 0x7f0a06a1;

  public static final int mtrl_picker_header_selection_text = 0x7f0a06a2;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a06a3;

  public static final int mtrl_picker_header_toggle = 0x7f0a06a4;

  public static final int mtrl_picker_text_input_date = 0x7f0a06a5;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a06a6;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a06a7;

  public static final int mtrl_picker_title_text = 0x7f0a06a8;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a06a9;

  public static final int multiply = 0x7f0a06aa;

  public static final int myLocationCard = 0x7f0a06ab;

  public static final int myLocationComponentFloatingActionButton = 0x7f0a06ac;

  public static final int myLocationComponentProgressBar = 0x7f0a06ad;

  public static final int nav_controller_view_tag = 0x7f0a06af;

  public static final int nav_host_fragment_container = 0x7f0a06b1;

  public static final int nav_menu = 0x7f0a06b2;

  public static final int nav_ride = 0x7f0a06b3;

  public static final int navigation_bar_item_icon_view = 0x7f0a06b6;

  public static final int navigation_bar_item_labels_group = 0x7f0a06b7;

  public static final int navigation_bar_item_large_label_view = 0x7f0a06b8;

  public static final int navigation_bar_item_small_label_view = 0x7f0a06b9;

  public static final int navigation_header_container = 0x7f0a06ba;

  public static final int never = 0x7f0a06bd;

  public static final int new_origin_selection_view = 0x7f0a06bf;

  public static final int new_pickup_suggestion_destination = 0x7f0a06c0;

  /**
   * next is 0x7f0a06c2 and prev is 0x7f0a077f, so the id named for the earlier position has the
   * larger value. Likewise off (0x06db) is below on (0x06de).
   */
  public static final int next = 0x7f0a06c2;

  public static final int no_internet_dialog = 0x7f0a06c6;

  public static final int no_requests_layout = 0x7f0a06cb;

  public static final int none = 0x7f0a06cc;

  public static final int normal = 0x7f0a06cd;

  public static final int notification_background = 0x7f0a06d1;

  public static final int notification_main_column = 0x7f0a06d2;

  public static final int notification_main_column_container = 0x7f0a06d3;

  public static final int nps_extra_question = 0x7f0a06d9;

  public static final int off = 0x7f0a06db;

  public static final int official_price = 0x7f0a06dd;

  public static final int on = 0x7f0a06de;

  public static final int onTouch = 0x7f0a06df;

  /**
   * The 31 names from openCancelPrebookScreen to openWebViewScreen take every value from
   * 0x7f0a06e7 to 0x7f0a0705 (0x705 - 0x6e7 + 1 = 31), in text order of the names.
   */
  public static final int openCancelPrebookScreen = 0x7f0a06e7;

  public static final int openCancelRideDialog = 0x7f0a06e8;

  public static final int openCancellationRideReason = 0x7f0a06e9;

  public static final int openCancellationRideReasonInfo = 0x7f0a06ea;

  public static final int openFaqQuestionScreen = 0x7f0a06eb;

  public static final int openFaqSubcategoryScreen = 0x7f0a06ec;

  public static final int openLoyaltyConfirmPurchase = 0x7f0a06ed;

  public static final int openLoyaltyFAQ = 0x7f0a06ee;

  public static final int openLoyaltyHome = 0x7f0a06ef;

  public static final int openLoyaltyHomeLoading = 0x7f0a06f0;

  public static final int openLoyaltyIntro = 0x7f0a06f1;

  public static final int openLoyaltyLevels = 0x7f0a06f2;

  public static final int openLoyaltyPurchaseItem = 0x7f0a06f3;

  public static final int openLoyaltyPurchaseList = 0x7f0a06f4;

  public static final int openLoyaltyPurchasedItem = 0x7f0a06f5;

  public static final int openLoyaltyStarGuide = 0x7f0a06f6;

  public static final int openLoyaltyStore = 0x7f0a06f7;

  public static final int openLoyaltySuccessfulPurchase = 0x7f0a06f8;

  public static final int openLoyaltyTierUpgrade = 0x7f0a06f9;

  public static final int openLoyaltyTransaction = 0x7f0a06fa;

  /**
   * openReward (0x7f0a06fb), action_open_reward_screen (0x7f0a00a2) and reward_screen_destination
   * (0x7f0a0864) are distinct ids. A handler that matches one of them does not match the others.
   */
  public static final int openReward = 0x7f0a06fb;

  public static final int openRideHistoryDetailsAction = 0x7f0a06fc;

  public static final int openRideHistoryScreen = 0x7f0a06fd;

  public static final int openSendTicketScreen = 0x7f0a06fe;

  public static final int openShareRide = 0x7f0a06ff;

  public static final int openTicketMainScreen = 0x7f0a0700;

  public static final int openTicketMessageListDetails = 0x7f0a0701;

  public static final int openTicketMessagesScreen = 0x7f0a0702;

  public static final int openTicketMessagesScreenPopAll = 0x7f0a0703;

  public static final int openUrgentRidePriceDialog = 0x7f0a0704;

  public static final int openWebViewScreen = 0x7f0a0705;

  public static final int optional_update_view = 0x7f0a0711;

  public static final int origin_selection_view = 0x7f0a071e;

  public static final int origin_suggestion_tooltip_icon = 0x7f0a071f;

  public static final int origin_suggestion_tooltip_text = 0x7f0a0720;

  public static final int outline = 0x7f0a0721;

  public static final int outward = 0x7f0a0722;

  public static final int oval = 0x7f0a0723;

  public static final int packed = 0x7f0a0724;

  public static final int parallax = 0x7f0a0727;

  public static final int parent = 0x7f0a0728;

  public static final int parentPanel = 0x7f0a072a;

  public static final int parentRelative = 0x7f0a072b;

  public static final int parent_matrix = 0x7f0a072c;

  public static final int passenger_count_dialog = 0x7f0a073c;

  public static final int password_toggle = 0x7f0a073d;

  public static final int path = 0x7f0a073e;

  public static final int pathRelative = 0x7f0a073f;

  public static final int percent = 0x7f0a0745;

  public static final int pickDestination = 0x7f0a0746;

  public static final int pickOrigin = 0x7f0a0749;

  public static final int pickup_suggestion_destination = 0x7f0a0756;

  public static final int pin = 0x7f0a0757;

  public static final int pinBottomIcon = 0x7f0a0758;

  public static final int pinIcon = 0x7f0a0759;

  public static final int pinText = 0x7f0a075a;

  public static final int pin_animation_group = 0x7f0a075b;

  public static final int pin_hint = 0x7f0a075d;

  public static final int pin_hint_bottom = 0x7f0a075e;

  public static final int pin_image_view = 0x7f0a075f;

  public static final int pin_image_view_bottom_shadow = 0x7f0a0760;

  public static final int pin_location_view = 0x7f0a0761;

  public static final int pin_shadow_center_view = 0x7f0a0762;

  /**
   * plateCityPart (0x7f0a0763), plateFirstPart (0x0767) and plateSecondPart (0x076d) have gaps of
   * 4 and 6 between them. Neighbouring names need not hold neighbouring values.
   */
  public static final int plateCityPart = 0x7f0a0763;

  public static final int plateFirstPart = 0x7f0a0767;

  public static final int plateSecondPart = 0x7f0a076d;

  public static final int position = 0x7f0a076f;

  public static final int positiveButtonSafety = 0x7f0a0770;

  public static final int postLayout = 0x7f0a0771;

  public static final int pre_ride_nav_graph = 0x7f0a0773;

  public static final int prebook_date_picker_view = 0x7f0a077a;

  public static final int prebook_submit_view = 0x7f0a077b;

  public static final int prebooked_finding_driver_view = 0x7f0a077d;

  public static final int prebooked_ride_cancel_view = 0x7f0a077e;

  public static final int prev = 0x7f0a077f;

  /**
   * primaryButtonLoadingProgressBar and primaryButtonMaterialButton are 0x7f0a0789 and 0x078a. The
   * secondary pair sits at 0x09cd and 0x09ce, 0x244 (580) higher, with the same order inside each
   * pair.
   */
  public static final int primaryButtonLoadingProgressBar = 0x7f0a0789;

  public static final int primaryButtonMaterialButton = 0x7f0a078a;

  public static final int profileScreen = 0x7f0a0791;

  public static final int profile_nav_graph = 0x7f0a079d;

  public static final int progress_circular = 0x7f0a07a1;

  public static final int progress_horizontal = 0x7f0a07a2;

  public static final int progressbar_loadablebutton = 0x7f0a07ac;

  public static final int progressbar_progressdialog = 0x7f0a07ae;

  public static final int push_base_container = 0x7f0a07be;

  public static final int push_base_margin_view = 0x7f0a07bf;

  public static final int radial = 0x7f0a07d5;

  public static final int radio = 0x7f0a07d6;

  public static final int rate_nav_graph = 0x7f0a07f3;

  public static final int rate_ride = 0x7f0a07f5;

  public static final int rate_ride_info = 0x7f0a07f6;

  /**
   * The twenty rating_v1 names fill 0x7f0a07f9 to 0x7f0a080c without a gap (0x80c - 0x7f9 + 1 =
   * 20), ordered by suffix text from body to title.
   */
  public static final int rating_v1_body = 0x7f0a07f9;

  public static final int rating_v1_frame = 0x7f0a07fa;

  public static final int rating_v1_icon = 0x7f0a07fb;

  public static final int rating_v1_image = 0x7f0a07fc;

  public static final int rating_v1_message = 0x7f0a07fd;

  /**
   * The star names use text order. star1 is 0x7f0a07fe and star10 is 0x07ff, then starN equals
   * 0x7f0a07fe + N for N from 2 to 9; for example, star9 = 0x07fe + 9 = 0x0807.
   */
  public static final int rating_v1_star1 = 0x7f0a07fe;

  public static final int rating_v1_star10 = 0x7f0a07ff;

  public static final int rating_v1_star2 = 0x7f0a0800;

  public static final int rating_v1_star3 = 0x7f0a0801;

  public static final int rating_v1_star4 = 0x7f0a0802;

  public static final int rating_v1_star5 = 0x7f0a0803;

  public static final int rating_v1_star6 = 0x7f0a0804;

  public static final int rating_v1_star7 = 0x7f0a0805;

  public static final int rating_v1_star8 = 0x7f0a0806;

  public static final int rating_v1_star9 = 0x7f0a0807;

  public static final int rating_v1_star_body = 0x7f0a0808;

  public static final int rating_v1_submit = 0x7f0a0809;

  public static final int rating_v1_submit_margin = 0x7f0a080a;

  /**
   * rating_v1_submit_native is 0x7f0a080b, two above rating_v1_submit (0x0809), because
   * rating_v1_submit_margin takes 0x080a. The base + 1 spacing seen for other _native twins does
   * not hold here.
   */
  public static final int rating_v1_submit_native = 0x7f0a080b;

  public static final int rating_v1_title = 0x7f0a080c;

  public static final int rectangle = 0x7f0a0814;

  public static final int rectangles = 0x7f0a0815;

  public static final int redeem_screen_destination = 0x7f0a082c;

  public static final int referral_screen = 0x7f0a0831;

  public static final int remoteMessageCard = 0x7f0a0844;

  public static final int request_is_default = 0x7f0a0851;

  public static final int restart = 0x7f0a0854;

  public static final int retryButtonContainer = 0x7f0a0857;

  public static final int retryImage = 0x7f0a0858;

  public static final int reverse = 0x7f0a085c;

  public static final int reverseSawtooth = 0x7f0a085d;

  public static final int reward_confirmation_screen = 0x7f0a0862;

  public static final int reward_nav_graph = 0x7f0a0863;

  public static final int reward_screen_destination = 0x7f0a0864;

  /**
   * velbeTixScreen (0x7f0a0868) lies between reward_screen_destination (0x0864) and
   * rideHistoryDetailsScreen (0x0870). Its place is set only by its value.
   */
  public static final int velbeTixScreen = 0x7f0a0868;

  public static final int rideHistoryDetailsScreen = 0x7f0a0870;

  public static final int rideHistoryScreen = 0x7f0a0877;

  public static final int rideSafetyBottomSheet = 0x7f0a090f;

  public static final int ride_driver_is_hearing_impaired = 0x7f0a0918;

  public static final int ride_driver_is_hearing_impaired_intro = 0x7f0a0919;

  public static final int ride_edit_destination = 0x7f0a091a;

  public static final int ride_edit_destination_map_page = 0x7f0a091b;

  /**
   * The fourteen ride_preview names fill 0x7f0a091c to 0x7f0a0929. ride_request_nav_graph
   * continues the run at 0x092a, so a range over these values would also catch that next name.
   */
  public static final int ride_preview_edit_destination_view = 0x7f0a091c;

  public static final int ride_preview_guide_view = 0x7f0a091d;

  public static final int ride_preview_line_selection_screen = 0x7f0a091e;

  public static final int ride_preview_nav_graph = 0x7f0a091f;

  public static final int ride_preview_pre_book_view = 0x7f0a0920;

  public static final int ride_preview_request_description = 0x7f0a0921;

  public static final int ride_preview_request_description_view = 0x7f0a0922;

  public static final int ride_preview_service_category_view = 0x7f0a0923;

  public static final int ride_preview_service_horizontal_category_view = 0x7f0a0924;

  public static final int ride_preview_service_vertical_category_view = 0x7f0a0925;

  public static final int ride_preview_service_welcome = 0x7f0a0926;

  public static final int ride_preview_setting_option = 0x7f0a0927;

  public static final int ride_preview_view = 0x7f0a0928;

  public static final int ride_preview_voucher = 0x7f0a0929;

  public static final int ride_request_nav_graph = 0x7f0a092a;

  public static final int ride_status_description_bottom_sheet = 0x7f0a0931;

  /**
   * right (0x7f0a0932) and rightToLeft (0x0934) are two apart, as are left (0x0551) and
   * leftToRight (0x0553). In each pair one value lies between: right_icon... is not it;
   * leftToRight and rightToLeft each skip exactly one value.
   */
  public static final int right = 0x7f0a0932;

  public static final int rightToLeft = 0x7f0a0934;

  public static final int right_icon = 0x7f0a0936;

  public static final int right_side = 0x7f0a0937;

  public static final int root_layout = 0x7f0a0939;

  public static final int rounded = 0x7f0a093a;

  public static final int row_index_key = 0x7f0a093b;

  public static final int rule_enabled_toggle = 0x7f0a093d;

  public static final int rules_list_recyclerview = 0x7f0a093e;

  public static final int safetySettingScreen = 0x7f0a0962;

  public static final int safety_With_share_dialog = 0x7f0a0972;

  public static final int safety_confirmation_nav_graph = 0x7f0a0973;

  public static final int safety_v2_nav_graph = 0x7f0a0974;

  public static final int satellite = 0x7f0a0975;

  public static final int save_non_transition_alpha = 0x7f0a0976;

  public static final int save_overlay_view = 0x7f0a0977;

  public static final int sawtooth = 0x7f0a0978;

  public static final int scale = 0x7f0a097a;

  public static final int scale_down = 0x7f0a097b;

  public static final int screen = 0x7f0a097c;

  public static final int screenBirthDayDatePicker = 0x7f0a097d;

  /**
   * screenDorviRa (0x7f0a097e) is followed by the fourteen screenLoyalty names at 0x097f to
   * 0x098c. screenBirthDayDatePicker at 0x097d opens this stretch of screen-prefixed names.
   */
  public static final int screenDorviRa = 0x7f0a097e;

  public static final int screenLoyaltyConfirmPurchase = 0x7f0a097f;

  public static final int screenLoyaltyFAQ = 0x7f0a0980;

  public static final int screenLoyaltyHome = 0x7f0a0981;

  public static final int screenLoyaltyHomeLoading = 0x7f0a0982;

  public static final int screenLoyaltyIntro = 0x7f0a0983;

  public static final int screenLoyaltyPurchaseItem = 0x7f0a0984;

  public static final int screenLoyaltyPurchaseList = 0x7f0a0985;

  public static final int screenLoyaltyPurchasedItem = 0x7f0a0986;

  public static final int screenLoyaltySignUp = 0x7f0a0987;

  public static final int screenLoyaltyStarGuide = 0x7f0a0988;

  public static final int screenLoyaltyStore = 0x7f0a0989;

  public static final int screenLoyaltySuccessfulPurchase = 0x7f0a098a;

  public static final int screenLoyaltyTierUpgrade = 0x7f0a098b;

  public static final int screenLoyaltyTransaction = 0x7f0a098c;

  public static final int scrollIndicatorDown = 0x7f0a098f;

  public static final int scrollIndicatorUp = 0x7f0a0990;

  public static final int scrollView = 0x7f0a0991;

  public static final int scrollable = 0x7f0a0994;

  public static final int searchBackgroundView = 0x7f0a0999;

  public static final int searchBarContainer = 0x7f0a099a;

  public static final int searchBarVoiceIcon = 0x7f0a099d;

  /**
   * The 22 searchFullScreen names fill 0x7f0a099f to 0x7f0a09b4 (0x9b4 - 0x99f + 1 = 22).
   * searchFullScreenOriginDestinationBullet2 (0x09b1) is unrelated to
   * wrapperOriginDestinationWidgetOriginDestinationBullet2 (0x0ccd).
   */
  public static final int searchFullScreenChooseOnMapLayout = 0x7f0a099f;

  public static final int searchFullScreenCurrentLocationDividerView = 0x7f0a09a0;

  public static final int searchFullScreenCurrentLocationGroup = 0x7f0a09a1;

  public static final int searchFullScreenCurrentLocationImage = 0x7f0a09a2;

  public static final int searchFullScreenCurrentLocationLayout = 0x7f0a09a3;

  public static final int searchFullScreenCurrentLocationLayoutLoading = 0x7f0a09a4;

  public static final int searchFullScreenDestinationBox = 0x7f0a09a5;

  public static final int searchFullScreenDividerView = 0x7f0a09a6;

  public static final int searchFullScreenFavoriteSearch = 0x7f0a09a7;

  public static final int searchFullScreenItemDistanceText = 0x7f0a09a8;

  public static final int searchFullScreenItemIcon = 0x7f0a09a9;

  public static final int searchFullScreenItemSubTitleText = 0x7f0a09aa;

  public static final int searchFullScreenItemTitleText = 0x7f0a09ab;

  public static final int searchFullScreenNestedScrollView = 0x7f0a09ac;

  public static final int searchFullScreenNoResultAdviceText = 0x7f0a09ad;

  public static final int searchFullScreenNoResultGroup = 0x7f0a09ae;

  public static final int searchFullScreenNoResultImage = 0x7f0a09af;

  public static final int searchFullScreenNoResultText = 0x7f0a09b0;

  public static final int searchFullScreenOriginDestinationBullet2 = 0x7f0a09b1;

  public static final int searchFullScreenResultRecycler = 0x7f0a09b2;

  public static final int searchFullScreenTitle = 0x7f0a09b3;

  public static final int searchFullScreenWrapperOriginDestination = 0x7f0a09b4;

  public static final int searchNoResultDescription = 0x7f0a09b6;

  public static final int searchNoResultLayout = 0x7f0a09b7;

  public static final int searchRecyclerView = 0x7f0a09b9;

  public static final int searchScreenBackButton = 0x7f0a09ba;

  public static final int searchScreenBoxBackground = 0x7f0a09bb;

  public static final int searchScreenInput = 0x7f0a09bc;

  public static final int search_badge = 0x7f0a09bf;

  public static final int search_bar = 0x7f0a09c0;

  public static final int search_button = 0x7f0a09c1;

  public static final int search_close_btn = 0x7f0a09c3;

  public static final int search_edit_frame = 0x7f0a09c4;

  public static final int search_go_btn = 0x7f0a09c5;

  public static final int search_mag_icon = 0x7f0a09c6;

  public static final int search_page = 0x7f0a09c7;

  public static final int search_page_full_screen = 0x7f0a09c8;

  public static final int search_plate = 0x7f0a09c9;

  public static final int search_src_text = 0x7f0a09ca;

  public static final int search_voice_btn = 0x7f0a09cb;

  public static final int secondaryButtonLoadingProgressBar = 0x7f0a09cd;

  public static final int secondaryButtonMaterialButton = 0x7f0a09ce;

  public static final int selectOriginBack = 0x7f0a09db;

  public static final int select_destination_pre_ride_view = 0x7f0a09e8;

  public static final int select_destination_view = 0x7f0a09e9;

  public static final int select_dialog_listview = 0x7f0a09ea;

  public static final int select_favorite_icon_dialog = 0x7f0a09eb;

  public static final int select_new_destination_view = 0x7f0a09f0;

  public static final int select_origin_pre_ride_view = 0x7f0a09f2;

  public static final int selected = 0x7f0a09f6;

  public static final int selection_type = 0x7f0a09fa;

  public static final int sendTicketScreen = 0x7f0a09fc;

  public static final int settings_screen = 0x7f0a0a09;

  public static final int shareRide = 0x7f0a0a0b;

  public static final int shareRideListScreen = 0x7f0a0a0c;

  public static final int shareRideReminderSettingScreen = 0x7f0a0a0d;

  /**
   * The six shimmer names take 0x7f0a0a11 to 0x0a16, mirroring the suffixes of the
   * SearchFullScreenItem and SearchItem names, whose values sit at 0x09a9 to 0x09ab and 0x0021 to
   * 0x0023.
   */
  public static final int shimmerSearchFullScreenItemIcon = 0x7f0a0a11;

  public static final int shimmerSearchFullScreenItemSubTitleText = 0x7f0a0a12;

  public static final int shimmerSearchFullScreenItemTitleText = 0x7f0a0a13;

  public static final int shimmerSearchItemDescriptionTextView = 0x7f0a0a14;

  public static final int shimmerSearchItemIconImageView = 0x7f0a0a15;

  public static final int shimmerSearchItemShortAddressTextView = 0x7f0a0a16;

  public static final int shortcut = 0x7f0a0a17;

  public static final int shortcuts = 0x7f0a0a18;

  public static final int showCustom = 0x7f0a0a19;

  public static final int showHome = 0x7f0a0a1a;

  public static final int showTitle = 0x7f0a0a1b;

  public static final int show_ride_preview_guide_dialog = 0x7f0a0a1c;

  public static final int signup_view = 0x7f0a0a38;

  public static final int sin = 0x7f0a0a3a;

  public static final int slide = 0x7f0a0a3c;

  public static final int sliding_pane_detail_container = 0x7f0a0a3d;

  public static final int sliding_pane_layout = 0x7f0a0a3e;

  public static final int small_icon = 0x7f0a0a3f;

  public static final int smart_preview_bottom_sheet = 0x7f0a0a63;

  public static final int smart_preview_container = 0x7f0a0a64;

  public static final int smart_preview_error_fragment = 0x7f0a0a65;

  public static final int smart_preview_fragment = 0x7f0a0a66;

  public static final int smart_preview_nav_graph = 0x7f0a0a67;

  public static final int snackbar_action = 0x7f0a0a70;

  public static final int snackbar_text = 0x7f0a0a71;

  public static final int spacer = 0x7f0a0a78;

  public static final int special_effects_controller_view_tag = 0x7f0a0a79;

  public static final int splash_nav_graph = 0x7f0a0a89;

  public static final int splash_view = 0x7f0a0a8a;

  public static final int spline = 0x7f0a0a8b;

  public static final int split_action_bar = 0x7f0a0a8c;

  public static final int spread = 0x7f0a0a8d;

  public static final int spread_inside = 0x7f0a0a8e;

  public static final int square = 0x7f0a0a8f;

  /**
   * src_atop, src_in and src_over are consecutive at 0x7f0a0a90 to 0x0a92, in text order. start,
   * startHorizontal, startToEnd and startVertical then fill 0x0a94 to 0x0a97 after standard at
   * 0x0a93.
   */
  public static final int src_atop = 0x7f0a0a90;

  public static final int src_in = 0x7f0a0a91;

  public static final int src_over = 0x7f0a0a92;

  public static final int standard = 0x7f0a0a93;

  public static final int start = 0x7f0a0a94;

  public static final int startHorizontal = 0x7f0a0a95;

  public static final int startToEnd = 0x7f0a0a96;

  public static final int startVertical = 0x7f0a0a97;

  public static final int staticLayout = 0x7f0a0a98;

  public static final int staticPostLayout = 0x7f0a0a99;

  public static final int stop = 0x7f0a0a9a;

  public static final int stretch = 0x7f0a0a9b;

  public static final int submenuarrow = 0x7f0a0a9c;

  public static final int submit_area = 0x7f0a0aaa;

  public static final int suggestedReplyButton = 0x7f0a0aac;

  public static final int suggestedReplyTitle = 0x7f0a0ab0;

  public static final int super_app_view = 0x7f0a0ab1;

  public static final int surge_price_change_screen_description = 0x7f0a0ac5;

  public static final int surge_screen_destination = 0x7f0a0ace;

  public static final int swap = 0x7f0a0acf;

  public static final int tabMode = 0x7f0a0ad3;

  public static final int tac_bottom_sheet = 0x7f0a0ad8;

  /**
   * The thirteen tag names fill 0x7f0a0ad9 to 0x7f0a0ae5 without a gap (0xae5 - 0xad9 + 1 = 13).
   * The other names ending in _tag or _tag_id lie elsewhere, such as calligraphy_tag_id at 0x01af.
   */
  public static final int tag_accessibility_actions = 0x7f0a0ad9;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0ada;

  public static final int tag_accessibility_heading = 0x7f0a0adb;

  public static final int tag_accessibility_pane_title = 0x7f0a0adc;

  public static final int tag_on_apply_window_listener = 0x7f0a0add;

  public static final int tag_on_receive_content_listener = 0x7f0a0ade;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0adf;

  public static final int tag_screen_reader_focusable = 0x7f0a0ae0;

  public static final int tag_state_description = 0x7f0a0ae1;

  public static final int tag_transition_group = 0x7f0a0ae2;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0ae3;

  public static final int tag_unhandled_key_listeners = 0x7f0a0ae4;

  public static final int tag_window_insets_animation_callback = 0x7f0a0ae5;

  public static final int terrain = 0x7f0a0aeb;

  public static final int test_checkbox_android_button_tint = 0x7f0a0aec;

  public static final int test_checkbox_app_button_tint = 0x7f0a0aed;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0aee;

  public static final int test_radiobutton_app_button_tint = 0x7f0a0aef;

  public static final int text = 0x7f0a0af0;

  public static final int text2 = 0x7f0a0af1;

  public static final int textSpacerNoButtons = 0x7f0a0af4;

  public static final int textSpacerNoTitle = 0x7f0a0af5;

  public static final int textViewSequence = 0x7f0a0b03;

  public static final int textViewTooltipGuide = 0x7f0a0b04;

  public static final int textViewTooltipText = 0x7f0a0b05;

  public static final int textViewTotal = 0x7f0a0b06;

  /**
   * text_input_end_icon and text_input_error_icon are 0x7f0a0b0b and 0x0b0c, but
   * text_input_start_icon is 0x0b0e, skipping 0x0b0d. The six textinput names then follow at
   * 0x0b0f to 0x0b14.
   */
  public static final int text_input_end_icon = 0x7f0a0b0b;

  public static final int text_input_error_icon = 0x7f0a0b0c;

  public static final int text_input_start_icon = 0x7f0a0b0e;

  public static final int textinput_counter = 0x7f0a0b0f;

  public static final int textinput_error = 0x7f0a0b10;

  public static final int textinput_helper_text = 0x7f0a0b11;

  public static final int textinput_placeholder = 0x7f0a0b12;

  public static final int textinput_prefix_text = 0x7f0a0b13;

  public static final int textinput_suffix_text = 0x7f0a0b14;

  public static final int textview_dialog_description = 0x7f0a0b30;

  public static final int textview_dialog_title = 0x7f0a0b32;

  public static final int textview_fancytoolbar_menu = 0x7f0a0b3a;

  public static final int textview_fancytoolbar_title = 0x7f0a0b3b;

  public static final int textview_loadablebutton = 0x7f0a0b5c;

  public static final int textview_progressdialog_description = 0x7f0a0b7a;

  public static final int textview_tapcretry = 0x7f0a0bdc;

  public static final int textview_tutorialview_description = 0x7f0a0be9;

  public static final int textview_tutorialview_guide = 0x7f0a0bea;

  public static final int thinWorm = 0x7f0a0bf4;

  public static final int ticketMainScreen = 0x7f0a0bf5;

  public static final int ticketMessageListDetails = 0x7f0a0bf6;

  public static final int ticketMessagesScreen = 0x7f0a0bf7;

  public static final int time = 0x7f0a0bf9;

  public static final int title = 0x7f0a0c0d;

  public static final int titleDividerNoCustom = 0x7f0a0c11;

  public static final int titleImageView = 0x7f0a0c12;

  public static final int titleTextView = 0x7f0a0c14;

  public static final int title_template = 0x7f0a0c15;

  public static final int toastMessage = 0x7f0a0c16;

  public static final int tooltip_nav_up = 0x7f0a0c22;

  public static final int tooltip_text = 0x7f0a0c23;

  public static final int top = 0x7f0a0c25;

  public static final int topPanel = 0x7f0a0c29;

  public static final int toperrorsnackbar_imageview_error = 0x7f0a0c2b;

  public static final int toperrorsnackbar_textview_error = 0x7f0a0c2c;

  public static final int touch_outside = 0x7f0a0c2f;

  /**
   * The five transition names take 0x7f0a0c32 to 0x0c36. The turnOnGps names follow at 0x0c38 to
   * 0x0c3d, and turn_on_gps_dialog ends that stretch at 0x0c3e.
   */
  public static final int transition_current_scene = 0x7f0a0c32;

  public static final int transition_layout_save = 0x7f0a0c33;

  public static final int transition_position = 0x7f0a0c34;

  public static final int transition_scene_layoutid_cache = 0x7f0a0c35;

  public static final int transition_transform = 0x7f0a0c36;

  public static final int triangle = 0x7f0a0c37;

  public static final int turnOnGpsHandleDescription = 0x7f0a0c38;

  public static final int turnOnGpsHandleIcon = 0x7f0a0c39;

  public static final int turnOnGpsHandleImage = 0x7f0a0c3a;

  public static final int turnOnGpsHandleTitle = 0x7f0a0c3b;

  public static final int turnOnGpsNegative = 0x7f0a0c3c;

  public static final int turnOnGpsPositive = 0x7f0a0c3d;

  public static final int turn_on_gps_dialog = 0x7f0a0c3e;

  /**
   * unchecked is 0x7f0a0c4e and checked is 0x7f0a0217, 0xa37 (2615) apart. A state cannot be
   * flipped by adding or subtracting a fixed amount.
   */
  public static final int unchecked = 0x7f0a0c4e;

  public static final int uniform = 0x7f0a0c4f;

  public static final int unlabeled = 0x7f0a0c50;

  public static final int up = 0x7f0a0c53;

  public static final int uploadProfilePictureScreen = 0x7f0a0c55;

  public static final int urgentRidePriceDialog = 0x7f0a0c5c;

  public static final int useLogo = 0x7f0a0c64;

  public static final int vertical = 0x7f0a0c67;

  public static final int view_offset_helper = 0x7f0a0c7b;

  public static final int view_tree_lifecycle_owner = 0x7f0a0c8d;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0c8e;

  public static final int view_tree_view_model_store_owner = 0x7f0a0c8f;

  public static final int viewpump_layout_res = 0x7f0a0c93;

  public static final int viewpump_tag_id = 0x7f0a0c94;

  public static final int visible = 0x7f0a0c95;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0c96;

  public static final int voucher_dialog = 0x7f0a0ca3;

  public static final int webViewScreen = 0x7f0a0ca5;

  public static final int wide = 0x7f0a0ca7;

  /**
   * The six widgetSearchBox names take 0x7f0a0ca8 to 0x0cad, and the eight widgetSetting names
   * continue straight on from 0x0cae to 0x0cb5 with no gap between the two groups.
   */
  public static final int widgetSearchBoxAddressEditText = 0x7f0a0ca8;

  public static final int widgetSearchBoxCard = 0x7f0a0ca9;

  public static final int widgetSearchBoxPrefixIcon = 0x7f0a0caa;

  public static final int widgetSearchBoxPrefixText = 0x7f0a0cab;

  public static final int widgetSearchBoxVoiceIcon = 0x7f0a0cac;

  public static final int widgetSearchBoxWrapper = 0x7f0a0cad;

  public static final int widgetSettingDiscountIcon = 0x7f0a0cae;

  public static final int widgetSettingDiscountText = 0x7f0a0caf;

  public static final int widgetSettingDiscountView = 0x7f0a0cb0;

  public static final int widgetSettingDivider = 0x7f0a0cb1;

  public static final int widgetSettingOptionBadge = 0x7f0a0cb2;

  public static final int widgetSettingOptionIcon = 0x7f0a0cb3;

  public static final int widgetSettingOptionText = 0x7f0a0cb4;

  public static final int widgetSettingOptionView = 0x7f0a0cb5;

  public static final int withText = 0x7f0a0cc1;

  public static final int withinBounds = 0x7f0a0cc2;

  public static final int worm = 0x7f0a0cc3;

  public static final int wrap = 0x7f0a0cc4;

  public static final int wrap_content = 0x7f0a0cc5;

  public static final int wrapped_composition_tag = 0x7f0a0cc6;

  /**
   * The eleven wrapperOriginDestinationWidget names fill 0x7f0a0cc7 to 0x0cd1. Bullet1 to Bullet4,
   * at 0x0ccc to 0x0ccf, satisfy BulletN = 0x7f0a0ccb + N as the literals stand.
   */
  public static final int wrapperOriginDestinationWidgetBulletGroup = 0x7f0a0cc7;

  public static final int wrapperOriginDestinationWidgetDestinationBox = 0x7f0a0cc8;

  public static final int wrapperOriginDestinationWidgetDestinationGroup = 0x7f0a0cc9;

  public static final int wrapperOriginDestinationWidgetDestinationIcon = 0x7f0a0cca;

  public static final int wrapperOriginDestinationWidgetOriginBox = 0x7f0a0ccb;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet1 = 0x7f0a0ccc;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet2 = 0x7f0a0ccd;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet3 = 0x7f0a0cce;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet4 = 0x7f0a0ccf;

  public static final int wrapperOriginDestinationWidgetOriginGroup = 0x7f0a0cd0;

  public static final int wrapperOriginDestinationWidgetOriginIcon = 0x7f0a0cd1;

  public static final int yandex_ads_context = 0x7f0a0cd3;

  /**
   * zero_corner_chip, 0x7f0a0cd4 or 2131365076, is the highest value, with a lower half of 3284.
   * Every value here lies between 2131361793 and 2131365076, so the difference between any two is
   * under 3284. Subtracting one from another cannot overflow an int.
   */
  public static final int zero_corner_chip = 0x7f0a0cd4;
}
