/*
 * Assigns a fixed int identifier to each view, navigation graph, navigation action and view tag
 * name, as public static final fields with no methods and no instance state. Most fields carry
 * their literal inline, which makes them compile-time constants that get folded into any class
 * that reads them. 41 fields are declared blank and get their numbers in the static initializer at
 * the end, so reads of those go through this class once it is initialized. Every value is a
 * literal, none derived from another. The values are neither contiguous nor ordered by the numbers
 * inside the names, so each id has to be taken from its own field.
 */
package app.resources10;

/**
 * View and navigation resource ids.
 */
public final class ViewIds {

    /**
     * Because the initializer is a literal, this is a constant variable. A class that reads it
     * gets 2131361793 folded into its own code when that class is compiled, and reading it does
     * not trigger initialization of ViewIds. It may also be used as a switch case label or an
     * annotation value. A change to the number here reaches such a reader only after the reader is
     * recompiled as well.
     */
    public static final int BOTTOM_END = 2131361793;

    /**
     * One above BOTTOM_END (2131361794 − 2131361793 = 1), but the next field jumps to 2131361801,
     * seven further on. So the id of a neighbouring field cannot be found by adding a fixed step
     * to another one.
     */
    public static final int BOTTOM_START = 2131361794;

    /**
     * Java names are case-sensitive, so this capitalised field and a lower-case spelling would be
     * different members, and callers must use the name exactly as declared. CropProgressBar
     * follows at 2131361802, one higher.
     */
    public static final int CropOverlayView = 2131361801;

    public static final int CropProgressBar = 2131361802;

    public static final int ImageView_image = 2131361808;

    public static final int NO_DEBUG = 2131361818;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the consecutive values 2131361821, 2131361822 and
     * 2131361823, while NO_DEBUG sits three lower at 2131361818. The adjacency follows the
     * alphabetical order of the field names.
     */
    public static final int SHOW_ALL = 2131361821;

    public static final int SHOW_PATH = 2131361822;

    public static final int SHOW_PROGRESS = 2131361823;

    /**
     * As with the BOTTOM pair, the END name gets the lower value, 2131361828, and TOP_START the
     * next one, 2131361829, because END sorts before START alphabetically.
     */
    public static final int TOP_END = 2131361828;

    public static final int TOP_START = 2131361829;

    public static final int accelerate = 2131361847;

    public static final int accessibility_action_clickable_span = 2131361849;

    /**
     * First of 32 fields numbered 0 to 31. Their values follow the text order of the names, not
     * the numeric order. Index 0 has 2131361850 and index 1 has 2131361851, then indices 10
     * through 19 take 2131361852 to 2131361861 before index 2 appears.
     */
    public static final int accessibility_custom_action_0 = 2131361850;

    public static final int accessibility_custom_action_1 = 2131361851;

    public static final int accessibility_custom_action_10 = 2131361852;

    public static final int accessibility_custom_action_11 = 2131361853;

    public static final int accessibility_custom_action_12 = 2131361854;

    public static final int accessibility_custom_action_13 = 2131361855;

    public static final int accessibility_custom_action_14 = 2131361856;

    public static final int accessibility_custom_action_15 = 2131361857;

    public static final int accessibility_custom_action_16 = 2131361858;

    public static final int accessibility_custom_action_17 = 2131361859;

    public static final int accessibility_custom_action_18 = 2131361860;

    public static final int accessibility_custom_action_19 = 2131361861;

    /**
     * Index 2 holds 2131361862 = 2131361850 + 12, not + 2, because the ten names 10 to 19 sort
     * between 1 and 2. Checked index by index, base + n matches only for 0 and 1. Any table built
     * by arithmetic over these ids would therefore select a different field for every index from 2
     * to 31, so use the named fields instead.
     */
    public static final int accessibility_custom_action_2 = 2131361862;

    public static final int accessibility_custom_action_20 = 2131361863;

    public static final int accessibility_custom_action_21 = 2131361864;

    public static final int accessibility_custom_action_22 = 2131361865;

    public static final int accessibility_custom_action_23 = 2131361866;

    public static final int accessibility_custom_action_24 = 2131361867;

    public static final int accessibility_custom_action_25 = 2131361868;

    public static final int accessibility_custom_action_26 = 2131361869;

    public static final int accessibility_custom_action_27 = 2131361870;

    public static final int accessibility_custom_action_28 = 2131361871;

    public static final int accessibility_custom_action_29 = 2131361872;

    public static final int accessibility_custom_action_3 = 2131361873;

    public static final int accessibility_custom_action_30 = 2131361874;

    public static final int accessibility_custom_action_31 = 2131361875;

    public static final int accessibility_custom_action_4 = 2131361876;

    public static final int accessibility_custom_action_5 = 2131361877;

    public static final int accessibility_custom_action_6 = 2131361878;

    public static final int accessibility_custom_action_7 = 2131361879;

    public static final int accessibility_custom_action_8 = 2131361880;

    /**
     * Index 9 sorts last among the 32 names, so it closes the run at 2131361881, which is
     * 2131361850 + 31.
     */
    public static final int accessibility_custom_action_9 = 2131361881;

    /**
     * action1_native, action2_native and action3_native are consecutive at 2131361882 to
     * 2131361884. Here digit order and text order agree, because each index is a single digit.
     */
    public static final int action1_native = 2131361882;

    public static final int action2_native = 2131361883;

    public static final int action3_native = 2131361884;

    /**
     * Not interchangeable with action_destination_to_direct_ride_request further down. That field
     * holds 2131361915, thirty above this one, so code that compares ids must use the exact field
     * it was given.
     */
    public static final int actionDestinationToDirectRideRequest = 2131361885;

    public static final int actionDestinationToOnborading = 2131361886;

    public static final int actionOpenDestinationScreen = 2131361887;

    public static final int actionOpenBrateNor = 2131361888;

    public static final int actionOpenHome = 2131361889;

    public static final int actionOpenGallaRoScreen = 2131361890;

    public static final int actionOpenNewDestinationScreen = 2131361891;

    public static final int actionOpenNpsExtraQuetion = 2131361892;

    public static final int actionOpenRate = 2131361893;

    /**
     * This field (2131361894) and the one below with the Inclusive suffix (2131361895) are
     * separate ids one apart. Only the name suffix tells them apart, and a comparison against one
     * will not match the other.
     */
    public static final int actionToTorvaVexPopToOrigin = 2131361894;

    public static final int actionToTorvaVexPopToOriginInclusive = 2131361895;

    public static final int action_add_favorite_submit = 2131361896;

    public static final int action_app_store_rating = 2131361897;

    public static final int action_article_detail_to_safety_setting = 2131361898;

    public static final int action_article_detail_to_share_ride_list = 2131361899;

    public static final int action_article_to_article_detail_screen = 2131361900;

    public static final int action_auth_to_splash = 2131361901;

    /**
     * Starts seven consecutive ids, from action_bar at 2131361902 through action_bar_title at
     * 2131361908, with no gaps inside the run.
     */
    public static final int action_bar = 2131361902;

    public static final int action_bar_activity_content = 2131361903;

    public static final int action_bar_container = 2131361904;

    public static final int action_bar_root = 2131361905;

    public static final int action_bar_spinner = 2131361906;

    public static final int action_bar_subtitle = 2131361907;

    public static final int action_bar_title = 2131361908;

    public static final int action_change_favorite = 2131361909;

    public static final int action_confirmation_code_call_bottom_sheet = 2131361910;

    public static final int action_confirmation_code_view_to_signup_view = 2131361911;

    public static final int action_container = 2131361912;

    public static final int action_context_bar = 2131361913;

    public static final int action_destination_selection_view_to_destination_suggestion_view = 2131361914;

    /**
     * Holds 2131361915, distinct from actionDestinationToDirectRideRequest (2131361885), although
     * the two names differ only in casing and underscores.
     */
    public static final int action_destination_to_direct_ride_request = 2131361915;

    public static final int action_destination_to_loyalty = 2131361916;

    public static final int action_destination_to_origin = 2131361917;

    public static final int action_divider = 2131361918;

    public static final int action_favorite_dialog = 2131361919;

    public static final int action_favorite_list = 2131361920;

    /**
     * Several favorite-related names hold unrelated values: action_add_favorite_submit 2131361896,
     * this field 2131361921, action_global_show_add_favorite_dialog 2131361931,
     * addFavoriteSubmitScreen 2131362019 and add_favorite_dialog 2131362029. Each is its own id,
     * and similar wording does not make two of them equal.
     */
    public static final int action_global_add_favorite = 2131361921;

    public static final int action_global_destination_selection_view = 2131361922;

    public static final int action_global_guide_screen_destination = 2131361923;

    public static final int action_global_new_destination_selection_view = 2131361924;

    public static final int action_global_new_origin_selection_view = 2131361925;

    public static final int action_global_no_internet_dialog = 2131361926;

    public static final int action_global_origin_selection_view = 2131361927;

    public static final int action_global_ride_edit_destination = 2131361928;

    public static final int action_global_ride_preview_welcome = 2131361929;

    /**
     * Three fields share the safety-with-share wording but have different values: this one
     * 2131361930, action_safety_with_share_dialog 2131361970 and safety_With_share_dialog
     * 2131364210. The last one also differs in the case of one letter.
     */
    public static final int action_global_safety_with_share_dialog = 2131361930;

    public static final int action_global_show_add_favorite_dialog = 2131361931;

    public static final int action_global_to_guide_screen = 2131361932;

    public static final int action_global_turn_gps_on = 2131361933;

    public static final int action_global_view_passenger_count = 2131361934;

    public static final int action_global_voucher_dialog = 2131361935;

    public static final int action_home_to_search = 2131361936;

    public static final int action_home_to_search_full_screen = 2131361937;

    public static final int action_image = 2131361938;

    public static final int action_list = 2131361939;

    public static final int action_login_view_to_confirmation_code_view = 2131361940;

    public static final int action_login_view_to_signup_view = 2131361941;

    public static final int action_menu_divider = 2131361942;

    public static final int action_menu_presenter = 2131361943;

    public static final int action_mode_bar = 2131361944;

    public static final int action_mode_bar_stub = 2131361945;

    public static final int action_mode_close_button = 2131361946;

    public static final int action_open_adventure_details_screen = 2131361947;

    public static final int action_open_adventure_screen = 2131361948;

    public static final int action_open_favorite_suggestion = 2131361949;

    public static final int action_open_loyalty_SignUp = 2131361950;

    public static final int action_open_loyalty_SignUp_birthday = 2131361951;

    public static final int action_open_origin_selection_view = 2131361952;

    public static final int action_open_redeem_screen = 2131361953;

    public static final int action_open_reward_screen = 2131361954;

    public static final int action_origin_to_pickup_suggestion = 2131361955;

    public static final int action_pickup_suggestion_screen = 2131361956;

    public static final int action_prebook_date_picker = 2131361957;

    public static final int action_prebook_finding_driver_to_prebooked_ride_cancel = 2131361958;

    public static final int action_prebook_finding_driver_to_select_origin = 2131361959;

    /**
     * Declared without an initializer, so this is a blank final, not a constant variable. It
     * receives 2131361960 in the static block at the end, it cannot serve as a switch case label
     * or an annotation value, and reading it forces initialization of this class. The inline
     * neighbours 2131361959 above and 2131361962 below leave exactly 2131361960 and 2131361961 for
     * this field and the next.
     */
    public static final int action_profile_to_edit_profile_screen;

    /**
     * Gets 2131361961 in the static block. Callers read the current value at run time, so a change
     * to that assignment reaches them without recompiling them, unlike the fields initialized with
     * a literal.
     */
    public static final int action_profile_to_upload_profile_picture_screen;

    public static final int action_rate_ride = 2131361962;

    public static final int action_request_options_dialog = 2131361963;

    public static final int action_ride_chat = 2131361964;

    public static final int action_ride_preview_line_selection = 2131361965;

    public static final int action_ride_preview_to_pickup_suggestion = 2131361966;

    public static final int action_ride_to_edit_map = 2131361967;

    public static final int action_ride_to_search = 2131361968;

    public static final int action_safetySettingScreen_to_articleScreen = 2131361969;

    public static final int action_safety_with_share_dialog = 2131361970;

    public static final int action_select_favorite_icon = 2131361971;

    public static final int action_share_ride_list_to_share_ride_reminder_setting = 2131361972;

    public static final int action_show_change_price_dialog = 2131361973;

    public static final int action_smart_preview = 2131361974;

    public static final int action_smart_preview_fragment_to_smart_preview_error_fragment = 2131361975;

    /**
     * action_splash_to_auth through action_splash_to_tac take six consecutive values, 2131361976
     * to 2131361981. action_splash_view_to_blockFragment continues the run at 2131361982.
     */
    public static final int action_splash_to_auth = 2131361976;

    public static final int action_splash_to_force_update = 2131361977;

    public static final int action_splash_to_home = 2131361978;

    public static final int action_splash_to_optional_update = 2131361979;

    public static final int action_splash_to_super_app = 2131361980;

    public static final int action_splash_to_tac = 2131361981;

    public static final int action_splash_view_to_blockFragment = 2131361982;

    public static final int action_submit_prebook = 2131361983;

    public static final int action_super_app_to_home = 2131361984;

    public static final int action_surge_price_change_destination = 2131361985;

    public static final int action_surge_screen_destination = 2131361986;

    public static final int action_text = 2131361987;

    public static final int action_to_confirm_destination = 2131361988;

    public static final int action_to_delivery_detail = 2131361989;

    public static final int action_to_edit_destination = 2131361990;

    public static final int action_to_guide = 2131361991;

    public static final int action_to_pre_book = 2131361992;

    public static final int action_to_ride_preview_view = 2131361993;

    public static final int action_to_ride_request_option = 2131361994;

    public static final int action_to_setting_option = 2131361995;

    public static final int action_to_voucher = 2131361996;

    public static final int action_to_welcome = 2131361997;

    /**
     * actions is 2131361998 and actions_container is 2131362000, and no field in this class holds
     * 2131361999. This is another place where adjacent fields skip a number.
     */
    public static final int actions = 2131361998;

    public static final int actions_container = 2131362000;

    public static final int activity_chooser_view_content = 2131362003;

    public static final int add = 2131362004;

    public static final int addFavoriteSubmitScreen = 2131362019;

    public static final int add_favorite_dialog = 2131362029;

    public static final int adjust_height = 2131362032;

    public static final int adjust_width = 2131362033;

    public static final int adventure_details_screen_destination = 2131362052;

    public static final int adventure_screen_destination = 2131362053;

    public static final int alertTitle = 2131362062;

    public static final int aligned = 2131362063;

    public static final int always = 2131362065;

    public static final int androidx_compose_ui_view_composition_context = 2131362070;

    public static final int animateToEnd = 2131362072;

    public static final int animateToStart = 2131362073;

    public static final int app_name = 2131362085;

    public static final int app_name_native = 2131362086;

    public static final int app_store_rating = 2131362087;

    /**
     * Navigation graph ids are spread by name through the class, for example application_nav_graph
     * 2131362088, article_nav_graph 2131362098 and auth_nav_graph 2131362101. Finding all of them
     * means searching for the _nav_graph suffix, since no value range holds them together.
     */
    public static final int application_nav_graph = 2131362088;

    public static final int arc = 2131362093;

    public static final int articleDetailScreen = 2131362095;

    public static final int articleScreen = 2131362097;

    public static final int article_nav_graph = 2131362098;

    public static final int asConfigured = 2131362099;

    public static final int async = 2131362100;

    public static final int auth_nav_graph = 2131362101;

    public static final int auto = 2131362102;

    public static final int autoComplete = 2131362103;

    /**
     * Three pairs follow the same pattern, with the ToEnd name one below the ToStart name:
     * animateToEnd 2131362072 and animateToStart 2131362073, this field 2131362104 and
     * autoCompleteToStart 2131362105, and jumpToEnd 2131363091 and jumpToStart 2131363092.
     * endToStart (2131362699) and startToEnd (2131364502) are far apart because their first
     * letters differ.
     */
    public static final int autoCompleteToEnd = 2131362104;

    public static final int autoCompleteToStart = 2131362105;

    public static final int barrier = 2131362114;

    public static final int baseline = 2131362116;

    public static final int beginning = 2131362118;

    public static final int big_picture_container = 2131362120;

    public static final int big_picture_image = 2131362121;

    /**
     * blockFragment holds 2131362123, while action_splash_view_to_blockFragment holds 2131361982,
     * so the shared word in the names links no values.
     */
    public static final int blockFragment = 2131362123;

    public static final int blocking = 2131362130;

    public static final int bnplScreen = 2131362131;

    public static final int bnpl_nav_graph = 2131362133;

    public static final int bottom = 2131362135;

    public static final int bounce = 2131362143;

    public static final int browser_actions_header_text = 2131362144;

    public static final int browser_actions_menu_item_icon = 2131362145;

    public static final int browser_actions_menu_item_text = 2131362146;

    public static final int browser_actions_menu_items = 2131362147;

    public static final int browser_actions_menu_view = 2131362148;

    public static final int bubleViewTooltip = 2131362170;

    public static final int buttonPanel = 2131362173;

    public static final int button_clear_default = 2131362180;

    public static final int button_dialog_negative = 2131362187;

    public static final int button_dialog_positive = 2131362188;

    public static final int button_shadowbuttonview = 2131362204;

    public static final int bypass_btn = 2131362220;

    public static final int calligraphy_tag_id = 2131362223;

    /**
     * Two name families share a root yet differ in value: cancelPrebookScreen 2131362227 against
     * openCancelPrebookScreen 2131363559, and cancelRideDialog 2131362229 against
     * openCancelRideDialog 2131363560.
     */
    public static final int cancelPrebookScreen = 2131362227;

    public static final int cancelRideDialog = 2131362229;

    public static final int cancel_button = 2131362235;

    public static final int cancellationRideReason = 2131362236;

    public static final int cancellationRideReasonInfo = 2131362237;

    public static final int card_avatar = 2131362242;

    public static final int cardview_tutorialview = 2131362247;

    public static final int carousel_body_landscape = 2131362248;

    public static final int carousel_body_portrait = 2131362249;

    public static final int carousel_landscape_container = 2131362250;

    public static final int carousel_landscape_desc = 2131362251;

    public static final int carousel_landscape_image = 2131362252;

    /**
     * The carousel_portrait fields come in container, desc and image triples. For the three shown
     * indices, the container of index k is 2131362253 + 3k (253, 256, 259). That step of three
     * holds only across these nine consecutive fields, 2131362253 to 2131362261.
     */
    public static final int carousel_portrait_0_container = 2131362253;

    public static final int carousel_portrait_0_desc = 2131362254;

    public static final int carousel_portrait_0_image = 2131362255;

    public static final int carousel_portrait_1_container = 2131362256;

    public static final int carousel_portrait_1_desc = 2131362257;

    public static final int carousel_portrait_1_image = 2131362258;

    public static final int carousel_portrait_2_container = 2131362259;

    public static final int carousel_portrait_2_desc = 2131362260;

    public static final int carousel_portrait_2_image = 2131362261;

    public static final int carousel_v1_body = 2131362262;

    public static final int carousel_v1_viewflipper = 2131362263;

    public static final int carousel_v1_viewflipper_container = 2131362264;

    /**
     * Five carpoolNotification fields are consecutive from 2131362265 to 2131362269, ordered by
     * the part of the name after the shared prefix.
     */
    public static final int carpoolNotificationBadgeText = 2131362265;

    public static final int carpoolNotificationDescription = 2131362266;

    public static final int carpoolNotificationIcon = 2131362267;

    public static final int carpoolNotificationIconBackground = 2131362268;

    public static final int carpoolNotificationTitle = 2131362269;

    public static final int center = 2131362270;

    public static final int centerCrop = 2131362271;

    public static final int centerIcon = 2131362272;

    public static final int centerInside = 2131362273;

    public static final int chain = 2131362276;

    public static final int changePaymentScreen = 2131362280;

    public static final int change_favorite_view = 2131362294;

    public static final int change_price_dialog = 2131362295;

    /**
     * Fourteen chatMessage fields run without gaps, from 2131362299 here to 2131362312 at
     * chatMessageUnSeenText.
     */
    public static final int chatMessageImage = 2131362299;

    public static final int chatMessageRetryButton = 2131362300;

    public static final int chatMessageRetryImage = 2131362301;

    public static final int chatMessageSeenImage = 2131362302;

    public static final int chatMessageSeenText = 2131362303;

    public static final int chatMessageSendButton = 2131362304;

    public static final int chatMessageSubmitLayout = 2131362305;

    public static final int chatMessageTextBackground = 2131362306;

    public static final int chatMessageTextEdit = 2131362307;

    public static final int chatMessageTextInputLayout = 2131362308;

    public static final int chatMessageTime = 2131362309;

    public static final int chatMessageTitle = 2131362310;

    public static final int chatMessageUnSeenImage = 2131362311;

    public static final int chatMessageUnSeenText = 2131362312;

    public static final int checkbox = 2131362322;

    /**
     * Blank final set to 2131362323 in the static block, directly after checkbox (2131362322,
     * inline). Two neighbouring ids can therefore be of different kinds. checkbox is a
     * compile-time constant and this field is not, which matters if both are meant to be switch
     * case labels.
     */
    public static final int checkbox_hearing_impairment;

    /**
     * Receives 2131362326 in the static block. checked follows inline at 2131362327, and no field
     * here holds 2131362324 or 2131362325.
     */
    public static final int checkbox_wheelchair;

    public static final int checked = 2131362327;

    public static final int chip = 2131362329;

    /**
     * chip1, chip2 and chip3 take 2131362330 to 2131362332, directly after chip at 2131362329 and
     * before chip_group at 2131362333.
     */
    public static final int chip1 = 2131362330;

    public static final int chip2 = 2131362331;

    public static final int chip3 = 2131362332;

    public static final int chip_group = 2131362333;

    public static final int chronometer = 2131362337;

    public static final int circleTooltipContent = 2131362338;

    public static final int circleTooltipDescriptionText = 2131362339;

    public static final int circleTooltipTitleText = 2131362340;

    public static final int circle_center = 2131362341;

    /**
     * Blank final assigned 2131362342, filling the single slot between circle_center (2131362341)
     * and circular (2131362343).
     */
    public static final int circleiamgeview_profile_profileimage;

    public static final int circular = 2131362343;

    public static final int clear_text = 2131362350;

    public static final int clockwise = 2131362353;

    public static final int closeIcon = 2131362355;

    public static final int collapseActionView = 2131362358;

    public static final int color = 2131362360;

    public static final int compose_view_saveable_id_tag = 2131362362;

    public static final int confirmDigitEditText = 2131362383;

    public static final int confirm_adding_favorite_dialog = 2131362384;

    public static final int confirm_button = 2131362385;

    public static final int confirm_code_signed_up = 2131362386;

    public static final int confirm_destination = 2131362387;

    public static final int confirmation_code_view = 2131362392;

    public static final int consume_window_insets_tag = 2131362398;

    public static final int container = 2131362399;

    public static final int content = 2131362400;

    public static final int contentPanel = 2131362404;

    public static final int contiguous = 2131362406;

    public static final int coordinator = 2131362408;

    public static final int cos = 2131362409;

    public static final int counterclockwise = 2131362412;

    public static final int credit_history = 2131362439;

    public static final int cropImageView = 2131362443;

    /**
     * Six crop_image_menu fields run from 2131362444 to 2131362449, directly after cropImageView
     * at 2131362443.
     */
    public static final int crop_image_menu_crop = 2131362444;

    public static final int crop_image_menu_flip = 2131362445;

    public static final int crop_image_menu_flip_horizontally = 2131362446;

    public static final int crop_image_menu_flip_vertically = 2131362447;

    public static final int crop_image_menu_rotate_left = 2131362448;

    public static final int crop_image_menu_rotate_right = 2131362449;

    /**
     * Differs from cropImageView (2131362443) only in case and suffix, but it is a separate id,
     * 2131362450, assigned in the static block rather than inline.
     */
    public static final int cropimageview_uploadprofilepicture;

    public static final int custom = 2131362457;

    public static final int customPanel = 2131362458;

    public static final int custom_base_container = 2131362459;

    public static final int custom_container = 2131362460;

    public static final int custom_head_container = 2131362461;

    public static final int custom_icon = 2131362462;

    public static final int custom_message = 2131362464;

    /**
     * Each _native name here is one above its partner: custom_message 2131362464 and this field
     * 2131362465, custom_notification_time 2131362466 and 2131362467, custom_summary 2131362470
     * and 2131362471, custom_title 2131362472 and 2131362473.
     */
    public static final int custom_message_native = 2131362465;

    public static final int custom_notification_time = 2131362466;

    public static final int custom_notification_time_native = 2131362467;

    public static final int custom_small_head_container = 2131362469;

    public static final int custom_summary = 2131362470;

    public static final int custom_summary_native = 2131362471;

    public static final int custom_title = 2131362472;

    public static final int custom_title_native = 2131362473;

    public static final int cut = 2131362474;

    public static final int dark = 2131362480;

    public static final int date_picker_actions = 2131362483;

    public static final int decelerate = 2131362485;

    public static final int decelerateAndComplete = 2131362486;

    public static final int decor_content_parent = 2131362487;

    public static final int default_activity_button = 2131362488;

    public static final int delivery_detail_screen = 2131362497;

    public static final int deltaRelative = 2131362498;

    public static final int description = 2131362500;

    public static final int design_bottom_sheet = 2131362504;

    public static final int design_menu_item_action_area = 2131362505;

    public static final int design_menu_item_action_area_stub = 2131362506;

    public static final int design_menu_item_text = 2131362507;

    public static final int design_navigation_view = 2131362508;

    public static final int destinationOnboardingScreen = 2131362519;

    public static final int destination_suggestion_view = 2131362541;

    public static final int dialog_button = 2131362557;

    public static final int direct_ride_request_view = 2131362576;

    public static final int disableHome = 2131362577;

    public static final int disabled_plate_Plate_image_view = 2131362580;

    public static final int disabled_plate_first_part = 2131362581;

    public static final int disabled_plate_letter_part = 2131362582;

    public static final int disabled_plate_second_part = 2131362583;

    public static final int disjoint = 2131362589;

    /**
     * dragDown through dragUp take six consecutive values, 2131362597 to 2131362602, in
     * alphabetical order of the direction word.
     */
    public static final int dragDown = 2131362597;

    public static final int dragEnd = 2131362598;

    public static final int dragLeft = 2131362599;

    public static final int dragRight = 2131362600;

    public static final int dragStart = 2131362601;

    public static final int dragUp = 2131362602;

    public static final int driver_plate_layout = 2131362643;

    public static final int driver_referral_nav_graph = 2131362644;

    public static final int drop = 2131362646;

    public static final int dropdown_menu = 2131362648;

    public static final int dynamic = 2131362650;

    public static final int easeIn = 2131362654;

    public static final int easeInOut = 2131362655;

    public static final int easeOut = 2131362656;

    public static final int editProfileScreen = 2131362673;

    public static final int edit_background_barrier = 2131362677;

    /**
     * Blank final that gets 2131362678 from the static block, between edit_background_barrier
     * (2131362677) and edit_query (2131362679), which are both inline.
     */
    public static final int edit_button;

    public static final int edit_query = 2131362679;

    public static final int edit_rules_btn = 2131362680;

    /**
     * edittext_editprofile and edittext_editprofile_layout are consecutive blank finals,
     * 2131362687 and 2131362688, both assigned in the static block.
     */
    public static final int edittext_editprofile;

    public static final int edittext_editprofile_layout;

    public static final int elastic = 2131362692;

    /**
     * emailVerificationIcon, emailVerificationLayout and emailVerificationTitle are blank finals
     * with the consecutive values 2131362693, 2131362694 and 2131362695.
     */
    public static final int emailVerificationIcon;

    public static final int emailVerificationLayout;

    public static final int emailVerificationTitle;

    public static final int end = 2131362698;

    public static final int endToStart = 2131362699;

    public static final int errorsnackbar_imageview_error = 2131362704;

    public static final int errorsnackbar_textview_error = 2131362705;

    public static final int expand_activities_button = 2131362707;

    public static final int expanded_menu = 2131362709;

    public static final int fade = 2131362712;

    public static final int faqQuestionScreen = 2131362736;

    public static final int faqSubcategoryScreen = 2131362737;

    public static final int favorite = 2131362739;

    public static final int favoriteScreen = 2131362753;

    public static final int favorite_dialog_view = 2131362770;

    public static final int favorite_list_view = 2131362774;

    public static final int favorite_map_screen = 2131362775;

    public static final int favorite_nav_graph = 2131362776;

    public static final int favorite_suggestion_view = 2131362778;

    public static final int fill = 2131362785;

    public static final int fill_parent = 2131362787;

    public static final int filled = 2131362789;

    public static final int brateNorNavigation = 2131362799;

    public static final int brateNorScreen = 2131362800;

    public static final int fitCenter = 2131362805;

    public static final int fixed = 2131362807;

    public static final int flip = 2131362808;

    public static final int floating = 2131362809;

    public static final int force_update_view = 2131362816;

    public static final int forever = 2131362817;

    public static final int forward_ride_status_description_bottom_sheet = 2131362825;

    public static final int fragment_container_view_tag = 2131362830;

    public static final int frameView = 2131362833;

    public static final int full_page_announcement = 2131362846;

    public static final int get_confirm_code_by_call_bottom_sheet = 2131362850;

    public static final int ghost_view = 2131362851;

    public static final int ghost_view_holder = 2131362852;

    public static final int glide_custom_view_target_tag = 2131362855;

    public static final int gone = 2131362856;

    public static final int group_divider = 2131362859;

    public static final int guide_dialog_screen = 2131362875;

    public static final int guide_nav_graph = 2131362876;

    public static final int guide_screen_destination = 2131362877;

    public static final int guideline = 2131362878;

    public static final int header_title = 2131362884;

    public static final int hidden = 2131362891;

    public static final int hide_in_inspector_tag = 2131362892;

    public static final int home = 2131362894;

    public static final int homeAsUp = 2131362899;

    public static final int home_announcement = 2131362901;

    public static final int home_nav_graph = 2131362903;

    public static final int home_view = 2131362905;

    public static final int honorRequest = 2131362906;

    public static final int horizontal = 2131362907;

    public static final int hybrid = 2131362909;

    public static final int icon = 2131362910;

    public static final int icon_group = 2131362911;

    public static final int icon_only = 2131362912;

    public static final int ifRoom = 2131362913;

    public static final int ignore = 2131362914;

    public static final int ignoreRequest = 2131362915;

    public static final int image = 2131362916;

    public static final int image_avatar = 2131362921;

    public static final int imageview_fancytoolbar_close = 2131362935;

    public static final int imageview_tutorialview = 2131362966;

    public static final int imageview_tutorialview_bottom = 2131362967;

    public static final int imageview_tutorialview_close = 2131362968;

    public static final int imageview_tutorialview_startbottom = 2131362969;

    public static final int imageview_tutorialview_top = 2131362970;

    public static final int gallaRoScreen = 2131363019;

    public static final int in_ride_nav_graph = 2131363029;

    public static final int inboxDetailsScreen = 2131363032;

    public static final int inboxScreen = 2131363052;

    public static final int inboxToDetails = 2131363053;

    public static final int inbox_nav_graph = 2131363055;

    public static final int info = 2131363057;

    public static final int infowindow_description = 2131363060;

    public static final int infowindow_title = 2131363061;

    public static final int inspection_slot_table_set = 2131363064;

    public static final int invisible = 2131363065;

    public static final int inward = 2131363066;

    public static final int italic = 2131363069;

    /**
     * item1 to item4 take 2131363070 to 2131363073, one apart and in index order.
     */
    public static final int item1 = 2131363070;

    public static final int item2 = 2131363071;

    public static final int item3 = 2131363072;

    public static final int item4 = 2131363073;

    public static final int item_touch_helper_previous_elevation = 2131363087;

    public static final int jumpToEnd = 2131363091;

    public static final int jumpToStart = 2131363092;

    public static final int labeled = 2131363100;

    public static final int layout = 2131363101;

    public static final int layout_loadablebutton = 2131363113;

    public static final int layout_tutorialview_root = 2131363151;

    public static final int left = 2131363153;

    public static final int leftToRight = 2131363155;

    public static final int light = 2131363157;

    /**
     * line1 is 2131363158 and line3 is 2131363159, adjacent even though the names skip 2, so the
     * digit in a name says nothing about its value.
     */
    public static final int line1 = 2131363158;

    public static final int line3 = 2131363159;

    public static final int linear = 2131363169;

    public static final int linearLayout = 2131363170;

    public static final int linearlayout_editprofile_root = 2131363172;

    public static final int listMode = 2131363179;

    public static final int list_item = 2131363181;

    public static final int localMessageCard = 2131363186;

    public static final int login_view = 2131363200;

    /**
     * logout_card and logout_card_container are blank finals set to 2131363202 and 2131363203 in
     * the static block. login_view just above is inline at 2131363200.
     */
    public static final int logout_card;

    public static final int logout_card_container;

    public static final int loyaltyLevels = 2131363283;

    public static final int loyalty_nav_graph = 2131363382;

    public static final int main_nav_graph = 2131363384;

    public static final int mapTooltipTextView = 2131363387;

    public static final int map_container = 2131363392;

    public static final int map_overlay = 2131363395;

    public static final int mask = 2131363399;

    public static final int masked = 2131363400;

    public static final int match_parent = 2131363401;

    public static final int matched_requests_recyclerview = 2131363407;

    public static final int matched_results_recyclerview = 2131363408;

    /**
     * Nineteen material_ fields run without gaps from 2131363409 to 2131363427.
     */
    public static final int material_clock_display = 2131363409;

    public static final int material_clock_face = 2131363410;

    public static final int material_clock_hand = 2131363411;

    public static final int material_clock_period_am_button = 2131363412;

    public static final int material_clock_period_pm_button = 2131363413;

    public static final int material_clock_period_toggle = 2131363414;

    public static final int material_hour_text_input = 2131363415;

    public static final int material_hour_tv = 2131363416;

    public static final int material_label = 2131363417;

    public static final int material_minute_text_input = 2131363418;

    public static final int material_minute_tv = 2131363419;

    public static final int material_textinput_timepicker = 2131363420;

    public static final int material_timepicker_cancel_button = 2131363421;

    public static final int material_timepicker_container = 2131363422;

    public static final int material_timepicker_edit_text = 2131363423;

    public static final int material_timepicker_mode_button = 2131363424;

    public static final int material_timepicker_ok_button = 2131363425;

    public static final int material_timepicker_view = 2131363426;

    public static final int material_value_index = 2131363427;

    public static final int message = 2131363449;

    public static final int middle = 2131363454;

    public static final int mini = 2131363460;

    public static final int midera_activity_root = 2131363462;

    public static final int midera_enabled = 2131363463;

    public static final int midera_result_view = 2131363464;

    public static final int mockpielist = 2131363465;

    public static final int month_grid = 2131363466;

    public static final int month_navigation_bar = 2131363467;

    public static final int month_navigation_fragment_toggle = 2131363468;

    public static final int month_navigation_next = 2131363469;

    public static final int month_navigation_previous = 2131363470;

    public static final int month_title = 2131363471;

    public static final int motion_base = 2131363474;

    /**
     * Twenty-three mtrl_ fields follow one another from 2131363475 to 2131363497.
     */
    public static final int mtrl_anchor_parent = 2131363475;

    public static final int mtrl_calendar_day_selector_frame = 2131363476;

    public static final int mtrl_calendar_days_of_week = 2131363477;

    public static final int mtrl_calendar_frame = 2131363478;

    public static final int mtrl_calendar_main_pane = 2131363479;

    public static final int mtrl_calendar_months = 2131363480;

    public static final int mtrl_calendar_selection_frame = 2131363481;

    public static final int mtrl_calendar_text_input_frame = 2131363482;

    public static final int mtrl_calendar_year_selector_frame = 2131363483;

    public static final int mtrl_card_checked_layer_id = 2131363484;

    public static final int mtrl_child_content_container = 2131363485;

    public static final int mtrl_internal_children_alpha_tag = 2131363486;

    public static final int mtrl_motion_snapshot_view = 2131363487;

    public static final int mtrl_picker_fullscreen = 2131363488;

    public static final int mtrl_picker_header = 2131363489;

    public static final int mtrl_picker_header_selection_text = 2131363490;

    public static final int mtrl_picker_header_title_and_selection = 2131363491;

    public static final int mtrl_picker_header_toggle = 2131363492;

    public static final int mtrl_picker_text_input_date = 2131363493;

    public static final int mtrl_picker_text_input_range_end = 2131363494;

    public static final int mtrl_picker_text_input_range_start = 2131363495;

    public static final int mtrl_picker_title_text = 2131363496;

    public static final int mtrl_view_tag_bottom_padding = 2131363497;

    public static final int multiply = 2131363498;

    /**
     * The three myLocation fields are consecutive, 2131363499 to 2131363501.
     */
    public static final int myLocationCard = 2131363499;

    public static final int myLocationComponentFloatingActionButton = 2131363500;

    public static final int myLocationComponentProgressBar = 2131363501;

    public static final int nav_controller_view_tag = 2131363503;

    public static final int nav_host_fragment_container = 2131363505;

    public static final int nav_menu = 2131363506;

    public static final int nav_ride = 2131363507;

    public static final int navigation_bar_item_icon_view = 2131363510;

    public static final int navigation_bar_item_labels_group = 2131363511;

    public static final int navigation_bar_item_large_label_view = 2131363512;

    public static final int navigation_bar_item_small_label_view = 2131363513;

    public static final int navigation_header_container = 2131363514;

    public static final int never = 2131363517;

    public static final int new_origin_selection_view = 2131363519;

    public static final int new_pickup_suggestion_destination = 2131363520;

    public static final int next = 2131363522;

    public static final int no_internet_dialog = 2131363526;

    public static final int no_requests_layout = 2131363531;

    public static final int none = 2131363532;

    public static final int normal = 2131363533;

    public static final int notification_background = 2131363537;

    public static final int notification_main_column = 2131363538;

    public static final int notification_main_column_container = 2131363539;

    public static final int nps_extra_question = 2131363545;

    public static final int off = 2131363547;

    public static final int official_price = 2131363549;

    public static final int on = 2131363550;

    public static final int onTouch = 2131363551;

    /**
     * Thirty-one open fields run consecutively, from openCancelPrebookScreen at 2131363559 to
     * openWebViewScreen at 2131363589.
     */
    public static final int openCancelPrebookScreen = 2131363559;

    public static final int openCancelRideDialog = 2131363560;

    public static final int openCancellationRideReason = 2131363561;

    public static final int openCancellationRideReasonInfo = 2131363562;

    public static final int openFaqQuestionScreen = 2131363563;

    public static final int openFaqSubcategoryScreen = 2131363564;

    public static final int openLoyaltyConfirmPurchase = 2131363565;

    public static final int openLoyaltyFAQ = 2131363566;

    /**
     * An openLoyalty name and its screenLoyalty counterpart hold different values. openLoyaltyHome
     * is 2131363567 and screenLoyaltyHome is 2131364225, 658 apart. The gap is not fixed, though:
     * openLoyaltyPurchaseItem 2131363571 and screenLoyaltyPurchaseItem 2131364228 differ by 657,
     * because openLoyaltyLevels takes a slot that no screenLoyalty field matches.
     */
    public static final int openLoyaltyHome = 2131363567;

    public static final int openLoyaltyHomeLoading = 2131363568;

    public static final int openLoyaltyIntro = 2131363569;

    public static final int openLoyaltyLevels = 2131363570;

    public static final int openLoyaltyPurchaseItem = 2131363571;

    public static final int openLoyaltyPurchaseList = 2131363572;

    public static final int openLoyaltyPurchasedItem = 2131363573;

    public static final int openLoyaltyStarGuide = 2131363574;

    public static final int openLoyaltyStore = 2131363575;

    public static final int openLoyaltySuccessfulPurchase = 2131363576;

    public static final int openLoyaltyTierUpgrade = 2131363577;

    public static final int openLoyaltyTransaction = 2131363578;

    public static final int openReward = 2131363579;

    public static final int openRideHistoryDetailsAction = 2131363580;

    public static final int openRideHistoryScreen = 2131363581;

    public static final int openSendTicketScreen = 2131363582;

    public static final int openShareRide = 2131363583;

    public static final int openTicketMainScreen = 2131363584;

    public static final int openTicketMessageListDetails = 2131363585;

    public static final int openTicketMessagesScreen = 2131363586;

    public static final int openTicketMessagesScreenPopAll = 2131363587;

    public static final int openUrgentRidePriceDialog = 2131363588;

    public static final int openWebViewScreen = 2131363589;

    public static final int optional_update_view = 2131363601;

    public static final int origin_selection_view = 2131363614;

    public static final int origin_suggestion_tooltip_icon = 2131363615;

    public static final int origin_suggestion_tooltip_text = 2131363616;

    public static final int outline = 2131363617;

    public static final int outward = 2131363618;

    public static final int oval = 2131363619;

    public static final int packed = 2131363620;

    public static final int parallax = 2131363623;

    public static final int parent = 2131363624;

    public static final int parentPanel = 2131363626;

    public static final int parentRelative = 2131363627;

    public static final int parent_matrix = 2131363628;

    public static final int passenger_count_dialog = 2131363644;

    public static final int password_toggle = 2131363645;

    public static final int path = 2131363646;

    public static final int pathRelative = 2131363647;

    public static final int percent = 2131363653;

    public static final int pickDestination = 2131363654;

    public static final int pickOrigin = 2131363657;

    public static final int pickup_suggestion_destination = 2131363670;

    public static final int pin = 2131363671;

    public static final int pinBottomIcon = 2131363672;

    public static final int pinIcon = 2131363673;

    public static final int pinText = 2131363674;

    public static final int pin_animation_group = 2131363675;

    public static final int pin_hint = 2131363677;

    public static final int pin_hint_bottom = 2131363678;

    public static final int pin_image_view = 2131363679;

    public static final int pin_image_view_bottom_shadow = 2131363680;

    public static final int pin_location_view = 2131363681;

    public static final int pin_shadow_center_view = 2131363682;

    /**
     * plateCityPart 2131363683, plateFirstPart 2131363687 and plateSecondPart 2131363693 leave
     * gaps of 4 and 6 between them.
     */
    public static final int plateCityPart = 2131363683;

    public static final int plateFirstPart = 2131363687;

    public static final int plateSecondPart = 2131363693;

    public static final int position = 2131363695;

    public static final int postLayout = 2131363697;

    public static final int pre_ride_nav_graph = 2131363699;

    public static final int prebook_date_picker_view = 2131363706;

    public static final int prebook_submit_view = 2131363707;

    public static final int prebooked_finding_driver_view = 2131363709;

    public static final int prebooked_ride_cancel_view = 2131363710;

    public static final int prev = 2131363711;

    public static final int primaryButtonLoadingProgressBar = 2131363721;

    public static final int primaryButtonMaterialButton = 2131363722;

    /**
     * Blank final set to 2131363727 in the static block. The next two fields, profileRootLayout
     * 2131363728 and profileScreen 2131363729, are inline constants, so the kind of field changes
     * within one run of values.
     */
    public static final int profileEditImage;

    public static final int profileRootLayout = 2131363728;

    public static final int profileScreen = 2131363729;

    /**
     * Start of eleven blank finals, profile_checkbox through profile_name_field, which receive
     * 2131363730 to 2131363740 in the static block in declaration order.
     */
    public static final int profile_checkbox;

    public static final int profile_checkbox_image;

    public static final int profile_checkbox_loading;

    public static final int profile_checkbox_title_view;

    public static final int profile_email_field;

    public static final int profile_field_edit_button;

    public static final int profile_field_title_view;

    public static final int profile_field_value_view;

    public static final int profile_info_card;

    public static final int profile_last_name_field;

    public static final int profile_name_field;

    /**
     * Inline literal 2131363741, so a constant variable, although the fields on either side,
     * profile_name_field (2131363740) and profile_toolbar (2131363742), are blank finals. A value
     * alone doesn't tell which kind a field is.
     */
    public static final int profile_nav_graph = 2131363741;

    public static final int profile_toolbar;

    public static final int progress_circular = 2131363745;

    public static final int progress_horizontal = 2131363746;

    public static final int progressbar_loadablebutton = 2131363756;

    public static final int progressbar_progressdialog = 2131363758;

    public static final int push_base_container = 2131363774;

    public static final int push_base_margin_view = 2131363775;

    public static final int radio = 2131363798;

    public static final int rate_nav_graph = 2131363827;

    public static final int rate_ride = 2131363829;

    public static final int rate_ride_info = 2131363830;

    public static final int rating_v1_body = 2131363833;

    public static final int rating_v1_frame = 2131363834;

    public static final int rating_v1_icon = 2131363835;

    public static final int rating_v1_image = 2131363836;

    public static final int rating_v1_message = 2131363837;

    /**
     * The ten star fields follow text order. rating_v1_star1 is 2131363838 and star10 is
     * 2131363839, then star2 to star9 take 2131363840 to 2131363847. From star2 on, star n is
     * 2131363838 + n, while star1 is 2131363837 + 1.
     */
    public static final int rating_v1_star1 = 2131363838;

    /**
     * star10 sits between star1 and star2 at 2131363839. A loop over 1..10 that adds its index to
     * 2131363837 lands on the right field only for index 1: index 2 gives 2131363839, which is
     * star10, and index 10 gives 2131363847, which is star9.
     */
    public static final int rating_v1_star10 = 2131363839;

    public static final int rating_v1_star2 = 2131363840;

    public static final int rating_v1_star3 = 2131363841;

    public static final int rating_v1_star4 = 2131363842;

    public static final int rating_v1_star5 = 2131363843;

    public static final int rating_v1_star6 = 2131363844;

    public static final int rating_v1_star7 = 2131363845;

    public static final int rating_v1_star8 = 2131363846;

    public static final int rating_v1_star9 = 2131363847;

    public static final int rating_v1_star_body = 2131363848;

    public static final int rating_v1_submit = 2131363849;

    public static final int rating_v1_submit_margin = 2131363850;

    public static final int rating_v1_submit_native = 2131363851;

    public static final int rating_v1_title = 2131363852;

    public static final int rectangle = 2131363860;

    public static final int rectangles = 2131363861;

    public static final int redeem_screen_destination = 2131363884;

    public static final int referral_screen = 2131363889;

    /**
     * Blank final given 2131363896 in the static block. redeem_screen_destination (2131363884) and
     * referral_screen (2131363889) before it, and remoteMessageCard (2131363908) after it, are
     * inline.
     */
    public static final int refreshProfileLayout;

    public static final int remoteMessageCard = 2131363908;

    public static final int request_is_default = 2131363921;

    /**
     * Blank final with 2131363922, one above request_is_default (2131363921, inline) and five
     * below retryButtonContainer (2131363927).
     */
    public static final int resendVerificationButton;

    public static final int retryButtonContainer = 2131363927;

    public static final int retryImage = 2131363928;

    public static final int reverseSawtooth = 2131363933;

    public static final int reward_confirmation_screen = 2131363938;

    public static final int reward_nav_graph = 2131363939;

    public static final int reward_screen_destination = 2131363940;

    public static final int velbeTixScreen = 2131363944;

    /**
     * rideHistoryScreen is 2131363959 and rideSafetyBottomSheet jumps to 2131364111, a gap of 152
     * with no field of this class in between.
     */
    public static final int rideHistoryDetailsScreen = 2131363952;

    public static final int rideHistoryScreen = 2131363959;

    public static final int rideSafetyBottomSheet = 2131364111;

    public static final int ride_driver_is_hearing_impaired = 2131364120;

    public static final int ride_driver_is_hearing_impaired_intro = 2131364121;

    public static final int ride_edit_destination = 2131364122;

    public static final int ride_edit_destination_map_page = 2131364123;

    public static final int ride_preview_edit_destination_view = 2131364124;

    public static final int ride_preview_guide_view = 2131364125;

    public static final int ride_preview_line_selection_screen = 2131364126;

    public static final int ride_preview_nav_graph = 2131364127;

    public static final int ride_preview_pre_book_view = 2131364128;

    public static final int ride_preview_request_description = 2131364129;

    public static final int ride_preview_request_description_view = 2131364130;

    public static final int ride_preview_service_category_view = 2131364131;

    public static final int ride_preview_service_horizontal_category_view = 2131364132;

    public static final int ride_preview_service_vertical_category_view = 2131364133;

    public static final int ride_preview_service_welcome = 2131364134;

    public static final int ride_preview_setting_option = 2131364135;

    public static final int ride_preview_view = 2131364136;

    public static final int ride_preview_voucher = 2131364137;

    public static final int ride_request_nav_graph = 2131364138;

    /**
     * Six blank finals, ride_settings_card through ride_settings_wheelchair_separator, get
     * 2131364139 to 2131364144. They sit between ride_request_nav_graph (2131364138) and
     * ride_status_description_bottom_sheet (2131364145), which are both inline.
     */
    public static final int ride_settings_card;

    public static final int ride_settings_description;

    public static final int ride_settings_icon;

    public static final int ride_settings_title;

    public static final int ride_settings_title_separator;

    public static final int ride_settings_wheelchair_separator;

    public static final int ride_status_description_bottom_sheet = 2131364145;

    public static final int right = 2131364146;

    public static final int rightToLeft = 2131364148;

    public static final int right_icon = 2131364150;

    public static final int right_side = 2131364151;

    public static final int root_layout = 2131364153;

    public static final int rounded = 2131364154;

    public static final int row_index_key = 2131364155;

    public static final int rule_enabled_toggle = 2131364157;

    public static final int rules_list_recyclerview = 2131364158;

    public static final int safetySettingScreen = 2131364194;

    public static final int safety_With_share_dialog = 2131364210;

    public static final int safety_confirmation_nav_graph = 2131364211;

    public static final int safety_v2_nav_graph = 2131364212;

    public static final int satellite = 2131364213;

    public static final int save_non_transition_alpha = 2131364214;

    public static final int save_overlay_view = 2131364215;

    public static final int sawtooth = 2131364216;

    public static final int scale = 2131364218;

    public static final int scale_down = 2131364219;

    public static final int screen = 2131364220;

    /**
     * Sixteen screen fields run consecutively from 2131364221 to 2131364236, ending at
     * screenLoyaltyTransaction.
     */
    public static final int screenBirthDayDatePicker = 2131364221;

    public static final int screenDorviRa = 2131364222;

    public static final int screenLoyaltyConfirmPurchase = 2131364223;

    public static final int screenLoyaltyFAQ = 2131364224;

    public static final int screenLoyaltyHome = 2131364225;

    public static final int screenLoyaltyHomeLoading = 2131364226;

    public static final int screenLoyaltyIntro = 2131364227;

    public static final int screenLoyaltyPurchaseItem = 2131364228;

    public static final int screenLoyaltyPurchaseList = 2131364229;

    public static final int screenLoyaltyPurchasedItem = 2131364230;

    public static final int screenLoyaltySignUp = 2131364231;

    public static final int screenLoyaltyStarGuide = 2131364232;

    public static final int screenLoyaltyStore = 2131364233;

    public static final int screenLoyaltySuccessfulPurchase = 2131364234;

    public static final int screenLoyaltyTierUpgrade = 2131364235;

    public static final int screenLoyaltyTransaction = 2131364236;

    public static final int scrollIndicatorDown = 2131364239;

    public static final int scrollIndicatorUp = 2131364240;

    public static final int scrollView = 2131364241;

    public static final int scrollable = 2131364244;

    public static final int search_badge = 2131364287;

    public static final int search_bar = 2131364288;

    /**
     * search_button is 2131364289 and search_close_btn is 2131364291, and no field here holds the
     * 2131364290 between them.
     */
    public static final int search_button = 2131364289;

    public static final int search_close_btn = 2131364291;

    public static final int search_edit_frame = 2131364292;

    public static final int search_go_btn = 2131364293;

    public static final int search_mag_icon = 2131364294;

    public static final int search_page = 2131364295;

    public static final int search_page_full_screen = 2131364296;

    public static final int search_plate = 2131364297;

    public static final int search_src_text = 2131364298;

    public static final int search_voice_btn = 2131364299;

    public static final int secondaryButtonLoadingProgressBar = 2131364301;

    public static final int secondaryButtonMaterialButton = 2131364302;

    public static final int selectOriginBack = 2131364315;

    public static final int select_destination_pre_ride_view = 2131364328;

    public static final int select_destination_view = 2131364329;

    public static final int select_dialog_listview = 2131364330;

    public static final int select_favorite_icon_dialog = 2131364331;

    public static final int select_new_destination_view = 2131364336;

    public static final int select_origin_pre_ride_view = 2131364338;

    public static final int selected = 2131364342;

    public static final int selection_type = 2131364346;

    public static final int sendTicketScreen = 2131364348;

    public static final int settings_screen = 2131364361;

    public static final int shareRide = 2131364363;

    public static final int shareRideListScreen = 2131364364;

    public static final int shareRideReminderSettingScreen = 2131364365;

    public static final int shortcut = 2131364375;

    public static final int shortcuts = 2131364376;

    public static final int showCustom = 2131364377;

    public static final int showHome = 2131364378;

    public static final int showTitle = 2131364379;

    public static final int show_ride_preview_guide_dialog = 2131364380;

    public static final int signup_view = 2131364408;

    public static final int sin = 2131364410;

    public static final int slide = 2131364412;

    public static final int sliding_pane_detail_container = 2131364413;

    public static final int sliding_pane_layout = 2131364414;

    public static final int small_icon = 2131364415;

    public static final int smart_preview_bottom_sheet = 2131364451;

    public static final int smart_preview_container = 2131364452;

    public static final int smart_preview_error_fragment = 2131364453;

    public static final int smart_preview_fragment = 2131364454;

    public static final int smart_preview_nav_graph = 2131364455;

    /**
     * Blank final with 2131364456, one above smart_preview_nav_graph (2131364455, inline).
     * snackbar_action follows at 2131364464.
     */
    public static final int smartbutton_editprofile;

    public static final int snackbar_action = 2131364464;

    public static final int snackbar_text = 2131364465;

    public static final int spacer = 2131364472;

    public static final int special_effects_controller_view_tag = 2131364473;

    public static final int splash_nav_graph = 2131364489;

    public static final int splash_view = 2131364490;

    public static final int spline = 2131364491;

    public static final int split_action_bar = 2131364492;

    public static final int spread = 2131364493;

    public static final int spread_inside = 2131364494;

    public static final int square = 2131364495;

    public static final int src_atop = 2131364496;

    public static final int src_in = 2131364497;

    public static final int src_over = 2131364498;

    public static final int standard = 2131364499;

    public static final int start = 2131364500;

    public static final int startHorizontal = 2131364501;

    public static final int startToEnd = 2131364502;

    public static final int startVertical = 2131364503;

    public static final int staticLayout = 2131364504;

    public static final int staticPostLayout = 2131364505;

    public static final int stop = 2131364506;

    public static final int stretch = 2131364507;

    public static final int submenuarrow = 2131364508;

    public static final int submit_area = 2131364522;

    public static final int suggestedReplyButton = 2131364524;

    public static final int suggestedReplyTitle = 2131364528;

    public static final int super_app_view = 2131364529;

    public static final int surge_price_change_screen_description = 2131364549;

    public static final int surge_screen_destination = 2131364558;

    public static final int swap = 2131364559;

    public static final int tabMode = 2131364563;

    public static final int tac_bottom_sheet = 2131364568;

    /**
     * Thirteen tag_ fields are consecutive, 2131364569 to 2131364581.
     */
    public static final int tag_accessibility_actions = 2131364569;

    public static final int tag_accessibility_clickable_spans = 2131364570;

    public static final int tag_accessibility_heading = 2131364571;

    public static final int tag_accessibility_pane_title = 2131364572;

    public static final int tag_on_apply_window_listener = 2131364573;

    public static final int tag_on_receive_content_listener = 2131364574;

    public static final int tag_on_receive_content_mime_types = 2131364575;

    public static final int tag_screen_reader_focusable = 2131364576;

    public static final int tag_state_description = 2131364577;

    public static final int tag_transition_group = 2131364578;

    public static final int tag_unhandled_key_event_manager = 2131364579;

    public static final int tag_unhandled_key_listeners = 2131364580;

    public static final int tag_window_insets_animation_callback = 2131364581;

    public static final int terrain = 2131364587;

    public static final int test_checkbox_android_button_tint = 2131364588;

    public static final int test_checkbox_app_button_tint = 2131364589;

    public static final int test_radiobutton_android_button_tint = 2131364590;

    public static final int test_radiobutton_app_button_tint = 2131364591;

    public static final int text = 2131364592;

    public static final int text2 = 2131364593;

    public static final int textSpacerNoButtons = 2131364596;

    public static final int textSpacerNoTitle = 2131364597;

    public static final int textViewSequence = 2131364611;

    public static final int textViewTooltipGuide = 2131364612;

    public static final int textViewTooltipText = 2131364613;

    public static final int textViewTotal = 2131364614;

    public static final int text_input_end_icon = 2131364619;

    public static final int text_input_error_icon = 2131364620;

    public static final int text_input_start_icon = 2131364622;

    public static final int textinput_counter = 2131364623;

    public static final int textinput_error = 2131364624;

    public static final int textinput_helper_text = 2131364625;

    public static final int textinput_placeholder = 2131364626;

    public static final int textinput_prefix_text = 2131364627;

    public static final int textinput_suffix_text = 2131364628;

    public static final int textview_dialog_description = 2131364656;

    public static final int textview_dialog_title = 2131364658;

    public static final int textview_fancytoolbar_menu = 2131364666;

    public static final int textview_fancytoolbar_title = 2131364667;

    public static final int textview_loadablebutton = 2131364700;

    /**
     * textview_profile_logout, textview_profile_name and textview_profile_phonenumber are blank
     * finals set to 2131364727, 2131364728 and 2131364729. The inline
     * textview_progressdialog_description continues at 2131364730.
     */
    public static final int textview_profile_logout;

    public static final int textview_profile_name;

    public static final int textview_profile_phonenumber;

    public static final int textview_progressdialog_description = 2131364730;

    public static final int textview_tapcretry = 2131364828;

    public static final int textview_tutorialview_description = 2131364841;

    public static final int textview_tutorialview_guide = 2131364842;

    /**
     * Blank final assigned 2131364844, between textview_tutorialview_guide (2131364842) and
     * thinWorm (2131364852).
     */
    public static final int textview_uploadprofilepicture_save;

    public static final int thinWorm = 2131364852;

    public static final int ticketMainScreen = 2131364853;

    public static final int ticketMessageListDetails = 2131364854;

    public static final int ticketMessagesScreen = 2131364855;

    public static final int time = 2131364857;

    public static final int title = 2131364877;

    public static final int titleDividerNoCustom = 2131364881;

    public static final int title_template = 2131364885;

    public static final int toastMessage = 2131364886;

    /**
     * Last blank final in declaration order. Its value, 2131364891, is set by the final assignment
     * of the static block and lies between toastMessage (2131364886) and tooltip_nav_up
     * (2131364898).
     */
    public static final int toolbarTitle;

    public static final int tooltip_nav_up = 2131364898;

    public static final int tooltip_text = 2131364899;

    public static final int top = 2131364901;

    public static final int topPanel = 2131364905;

    public static final int toperrorsnackbar_imageview_error = 2131364907;

    public static final int toperrorsnackbar_textview_error = 2131364908;

    public static final int touch_outside = 2131364911;

    public static final int transition_current_scene = 2131364914;

    public static final int transition_layout_save = 2131364915;

    public static final int transition_position = 2131364916;

    public static final int transition_scene_layoutid_cache = 2131364917;

    public static final int transition_transform = 2131364918;

    public static final int triangle = 2131364919;

    public static final int turn_on_gps_dialog = 2131364926;

    public static final int unchecked = 2131364942;

    public static final int uniform = 2131364943;

    public static final int unlabeled = 2131364944;

    public static final int up = 2131364947;

    public static final int uploadProfilePictureScreen = 2131364949;

    public static final int urgentRidePriceDialog = 2131364956;

    public static final int useLogo = 2131364964;

    public static final int vertical = 2131364967;

    public static final int view_middle_guide = 2131364986;

    public static final int view_offset_helper = 2131364987;

    /**
     * The three view_tree fields are consecutive at 2131365005 to 2131365007, eighteen above
     * view_offset_helper (2131364987).
     */
    public static final int view_tree_lifecycle_owner = 2131365005;

    public static final int view_tree_saved_state_registry_owner = 2131365006;

    public static final int view_tree_view_model_store_owner = 2131365007;

    public static final int viewpump_layout_res = 2131365011;

    public static final int viewpump_tag_id = 2131365012;

    public static final int visible = 2131365013;

    public static final int visible_removing_fragment_view_tag = 2131365014;

    public static final int voucher_dialog = 2131365027;

    public static final int webViewScreen = 2131365029;

    public static final int wide = 2131365031;

    public static final int widgetSettingDiscountIcon = 2131365038;

    public static final int widgetSettingDiscountText = 2131365039;

    public static final int widgetSettingDiscountView = 2131365040;

    public static final int widgetSettingDivider = 2131365041;

    public static final int widgetSettingOptionBadge = 2131365042;

    public static final int widgetSettingOptionIcon = 2131365043;

    public static final int widgetSettingOptionText = 2131365044;

    public static final int widgetSettingOptionView = 2131365045;

    public static final int withText = 2131365057;

    public static final int withinBounds = 2131365058;

    public static final int worm = 2131365059;

    public static final int wrap = 2131365060;

    public static final int wrap_content = 2131365061;

    public static final int wrapped_composition_tag = 2131365062;

    public static final int yandex_ads_context = 2131365075;

    /**
     * Holds 2131365076, which is 3283 above BOTTOM_END's 2131361793 at the top of the class. The
     * class declares 970 fields, so the gaps between values account for the rest of that span.
     */
    public static final int zero_corner_chip = 2131365076;

    static {
        // Runs once, when ViewIds is initialized, and assigns each of the 41 blank finals declared
        // above. Each one must be definitely assigned exactly once here: leaving one out or
        // assigning one twice stops the class from compiling. No assignment reads another field,
        // so their order inside the block has no effect on the results.
        action_profile_to_edit_profile_screen = 2131361960;
        action_profile_to_upload_profile_picture_screen = 2131361961;
        // Another class that reads this field fetches the value from ViewIds at run time instead
        // of carrying the literal, and that read initializes ViewIds if it has not been
        // initialized already.
        checkbox_hearing_impairment = 2131362323;
        checkbox_wheelchair = 2131362326;
        // The assignments keep the declaration order of the fields, so the values rise down the
        // block, from 2131361960 at the top to 2131364891 at the end. Here 2131362342 follows the
        // 2131362326 on the line above.
        circleiamgeview_profile_profileimage = 2131362342;
        cropimageview_uploadprofilepicture = 2131362450;
        edit_button = 2131362678;
        edittext_editprofile = 2131362687;
        edittext_editprofile_layout = 2131362688;
        emailVerificationIcon = 2131362693;
        emailVerificationLayout = 2131362694;
        emailVerificationTitle = 2131362695;
        // These fields are not constant variables. Swapping the numbers of logout_card and
        // logout_card_container here would change what callers read at run time, without any of
        // those callers being recompiled.
        logout_card = 2131363202;
        logout_card_container = 2131363203;
        profileEditImage = 2131363727;
        // The eleven profile_ assignments from here through profile_name_field give 2131363730 to
        // 2131363740 in steps of one. profile_nav_graph, declared inline, owns 2131363741, and
        // profile_toolbar resumes the block at 2131363742.
        profile_checkbox = 2131363730;
        profile_checkbox_image = 2131363731;
        profile_checkbox_loading = 2131363732;
        profile_checkbox_title_view = 2131363733;
        profile_email_field = 2131363734;
        profile_field_edit_button = 2131363735;
        profile_field_title_view = 2131363736;
        profile_field_value_view = 2131363737;
        profile_info_card = 2131363738;
        profile_last_name_field = 2131363739;
        profile_name_field = 2131363740;
        profile_toolbar = 2131363742;
        refreshProfileLayout = 2131363896;
        resendVerificationButton = 2131363922;
        // The six ride_settings_ assignments start here at 2131364139 and run to 2131364144 with
        // no gap.
        ride_settings_card = 2131364139;
        ride_settings_description = 2131364140;
        ride_settings_icon = 2131364141;
        ride_settings_title = 2131364142;
        ride_settings_title_separator = 2131364143;
        ride_settings_wheelchair_separator = 2131364144;
        // Giving a blank final a value that another field already holds would still compile,
        // because Java does not compare the values of different fields. Any check for repeated ids
        // has to be made outside the language.
        smartbutton_editprofile = 2131364456;
        textview_profile_logout = 2131364727;
        textview_profile_name = 2131364728;
        textview_profile_phonenumber = 2131364729;
        textview_uploadprofilepicture_save = 2131364844;
        // Last statement of class initialization. Once it runs, all 41 blank finals hold their
        // values and ViewIds is fully initialized for any reader.
        toolbarTitle = 2131364891;
    }
}
