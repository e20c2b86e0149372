/*
 * Holds 2068 named int constants in one final class, so other code can use a name instead of
 * writing the number out. The class has no methods and no state that changes, so callers have no
 * call order to keep. Each field is public static final with a literal initialiser, which makes it
 * a compile-time constant: javac copies the value into every class that reads it, and the value
 * can be used as a switch case label. Values climb from 2131361793 at the top to 2131365076 at the
 * bottom with gaps, so only 2068 of the 3284 numbers in that span are used.
 */
package app.res;

/**
 * The annotation is kept only in source and has no effect at run time. It tells compilers and IDE
 * inspections which warnings to hold back for the whole class, and a tool ignores any warning name
 * it does not recognise.
 */
@SuppressWarnings("ALL")
public final class ResourceIds {
  /**
   * BOTTOM_END holds the smallest value in the class. Integer.MAX_VALUE is 2147483647, so each id
   * here is positive but the sum of any two overflows: 2131361793 + 2131361793 = 4262723586, which
   * an int wraps to -32243710. Ids should only be stored and compared, never added or averaged.
   */
  public static final int BOTTOM_END = 2131361793;

  /**
   * This value is exactly one above BOTTOM_END (2131361794 − 2131361793 = 1). Only the two
   * literals keep them adjacent, so code that steps from one id to the next by adding 1 depends on
   * values it does not control.
   */
  public static final int BOTTOM_START = 2131361794;

  /**
   * BirthDateTextView (2131361795) is a separate field from signUpBirthDateTextView (2131364385)
   * further down. Java names are case-sensitive and the two values differ by 2131364385 −
   * 2131361795 = 2590, so a check against one never matches the other.
   */
  public static final int BirthDateTextView = 2131361795;

  /**
   * Button_cancel and Button_confirm sit one apart (2131361796 and 2131361797). They are still
   * distinct from cancel_button (2131362235) and confirm_button (2131362385), which use the
   * lower-case spelling.
   */
  public static final int Button_cancel = 2131361796;

  public static final int Button_confirm = 2131361797;

  /**
   * The value jumps by 3 from Button_confirm (2131361800 − 2131361797). As a result, 2131361798
   * and 2131361799 belong to no field in this class; a new field given either literal would still
   * have to differ from every other value if both are used in one switch.
   */
  public static final int ConfirmBirthDateButton = 2131361800;

  /**
   * CropOverlayView (2131361801) and CropProgressBar (2131361802) are adjacent. They are unrelated
   * to cropImageView (2131362443), whose lower-case name is a different identifier.
   */
  public static final int CropOverlayView = 2131361801;

  public static final int CropProgressBar = 2131361802;

  /**
   * DatePickerDialogEnableViewGroup and DatePickerItemTextView hold 2131361803 and 2131361804. The
   * lower-case texview_datepickeritem near the end holds 2131364848, so the similar spelling gives
   * no shared value.
   */
  public static final int DatePickerDialogEnableViewGroup = 2131361803;

  public static final int DatePickerItemTextView = 2131361804;

  /**
   * DayPickerRecyclerView (2131361805), MonthPickerRecyclerView (2131361817) and
   * YearPickerRecyclerView (2131361838) are capitalised fields. They are not the same identifiers
   * as dayRecyclerView (2131362484) or hourRecyclerView (2131362908).
   */
  public static final int DayPickerRecyclerView = 2131361805;

  /**
   * DraneRelCircularProgressbar starts with a capital letter, so it is a different identifier from
   * every draneRel… field below and from circularProgressbar (2131362345). Its own value is
   * 2131361806.
   */
  public static final int DraneRelCircularProgressbar = 2131361806;

  /**
   * 2131361807 is skipped between DraneRelCircularProgressbar (2131361806) and ImageView_image
   * (2131361808). No field here holds it.
   */
  public static final int ImageView_image = 2131361808;

  /**
   * The capitalised Loyalty… fields from LoyaltyEarthTierStateView to
   * LoyaltyTransactionsRecyclerView run without a gap, from 2131361809 to 2131361815: seven fields
   * on seven consecutive values. The lower-case loyalty… fields further down start at 2131363205.
   */
  public static final int LoyaltyEarthTierStateView = 2131361809;

  public static final int LoyaltyStarGuideItemExpirationTextView = 2131361810;

  public static final int LoyaltyStarGuideItemRemainingTextView = 2131361811;

  public static final int LoyaltyStarGuideItemRemainingTitle = 2131361812;

  public static final int LoyaltyStateDisabledView = 2131361813;

  /**
   * LoyaltyTierStateView (2131361814) and the lower-case loyaltyGalaxyTierStateView,
   * loyaltyMoonTierStateView and loyaltySunTierStateView are separate fields. Only the capitalised
   * one lies in this low range.
   */
  public static final int LoyaltyTierStateView = 2131361814;

  public static final int LoyaltyTransactionsRecyclerView = 2131361815;

  /**
   * MonthPickerRecyclerView takes 2131361817, two above the previous field (2131361815). That
   * leaves 2131361816 unused by this class.
   */
  public static final int MonthPickerRecyclerView = 2131361817;

  /**
   * NO_DEBUG (2131361818) and the SHOW_ALL, SHOW_PATH and SHOW_PROGRESS fields hold plain ints,
   * not bit flags. SHOW_ALL is 2131361821 and SHOW_PATH is 2131361822; OR-ing the two gives
   * 2131361823, which equals SHOW_PROGRESS, so combining them with | produces a different field's
   * value.
   */
  public static final int NO_DEBUG = 2131361818;

  /**
   * TorvaVexItemSelectedCarImage is capitalised and holds 2131361819. It is separate from
   * torvaVexItemUnSelectedCarImage (2131364019), 4200 higher, and from
   * torvaVexSelectedItemCarImageView (2131364043).
   */
  public static final int TorvaVexItemSelectedCarImage = 2131361819;

  /**
   * SHOW_ALL (2131361821), SHOW_PATH (2131361822) and SHOW_PROGRESS (2131361823) are consecutive.
   * 2131361820 is skipped before them and 2131361824 after them.
   */
  public static final int SHOW_ALL = 2131361821;

  public static final int SHOW_PATH = 2131361822;

  public static final int SHOW_PROGRESS = 2131361823;

  /**
   * SearchItemDescriptionTextView, SearchItemIconImageView and SearchItemShortAddressTextView hold
   * 2131361825 to 2131361827. The shimmerSearchItem… fields with the same endings hold 2131364372
   * to 2131364374, 2547 higher each, in the same order.
   */
  public static final int SearchItemDescriptionTextView = 2131361825;

  public static final int SearchItemIconImageView = 2131361826;

  public static final int SearchItemShortAddressTextView = 2131361827;

  /**
   * TOP_END (2131361828) and TOP_START (2131361829) keep the same END-before-START order as
   * BOTTOM_END and BOTTOM_START. They are 35 higher than those (2131361828 − 2131361793), and
   * nothing but the literals ties the two pairs together.
   */
  public static final int TOP_END = 2131361828;

  public static final int TOP_START = 2131361829;

  /**
   * TransactionDateTextView through TransactionTitleTextView run from 2131361830 to 2131361837
   * with no gap: eight fields on eight values, ordered by name rather than by any position in a
   * layout.
   */
  public static final int TransactionDateTextView = 2131361830;

  public static final int TransactionHeaderItemImageView = 2131361831;

  public static final int TransactionHeaderItemSeasonTextView = 2131361832;

  public static final int TransactionHeaderItemTierTextView = 2131361833;

  public static final int TransactionPointIconImageView = 2131361834;

  public static final int TransactionPointTextView = 2131361835;

  public static final int TransactionStarImageView = 2131361836;

  public static final int TransactionTitleTextView = 2131361837;

  /**
   * YearPickerRecyclerView (2131361838) is the last capitalised field. The next field, accelerate,
   * holds 2131361847, 9 higher, so 2131361839 through 2131361846 are unused here.
   */
  public static final int YearPickerRecyclerView = 2131361838;

  /**
   * The values keep rising from the capitalised names into the lower-case ones. The lower-case
   * fields therefore continue the same numeric run rather than starting a new range.
   */
  public static final int accelerate = 2131361847;

  /**
   * acceptPickupSuggestionButton (2131361848) and rejectPickupSuggestionButton (2131363901) are
   * 2053 apart. A click handler that treats them as a pair must check each value by name.
   */
  public static final int acceptPickupSuggestionButton = 2131361848;

  public static final int accessibility_action_clickable_span = 2131361849;

  /**
   * The accessibility_custom_action_ fields take values in the text order of their names, not in
   * the order of their numeric suffixes: _0 is 2131361850, _1 is 2131361851, and _10 is
   * 2131361852. An index n therefore cannot be turned into a field by adding n to _0; for n = 2
   * that gives 2131361852, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131361850;

  public static final int accessibility_custom_action_1 = 2131361851;

  /**
   * _10 through _19 take 2131361852 to 2131361861, directly after _1. The ten two-digit names sort
   * between "1" and "2".
   */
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
   * accessibility_custom_action_2 is 2131361862, which is _0 + 12. The offset comes from the
   * twelve names that sort before it (_0, _1 and _10 through _19), not from the digit 2.
   */
  public static final int accessibility_custom_action_2 = 2131361862;

  /**
   * _20 through _29 hold 2131361863 to 2131361872, one run after _2. Likewise _3 is followed by
   * _30 and _31.
   */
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

  /**
   * accessibility_custom_action_3 is 2131361873, which is _0 + 23, because _2 and _20–_29 come
   * before it. The mapping from suffix to value has no fixed stride.
   */
  public static final int accessibility_custom_action_3 = 2131361873;

  public static final int accessibility_custom_action_30 = 2131361874;

  /**
   * _31 is the highest suffix but holds 2131361875. It is smaller than _4 (2131361876) and _9
   * (2131361881).
   */
  public static final int accessibility_custom_action_31 = 2131361875;

  public static final int accessibility_custom_action_4 = 2131361876;

  public static final int accessibility_custom_action_5 = 2131361877;

  public static final int accessibility_custom_action_6 = 2131361878;

  public static final int accessibility_custom_action_7 = 2131361879;

  public static final int accessibility_custom_action_8 = 2131361880;

  /**
   * accessibility_custom_action_9 holds the largest value of the 32 fields, 2131361881 = _0 + 31.
   * Code that needs these ids in suffix order has to list the fields explicitly rather than
   * compute them.
   */
  public static final int accessibility_custom_action_9 = 2131361881;

  /**
   * action1_native, action2_native and action3_native hold 2131361882 to 2131361884, so here the
   * suffixes do match the order of the values. custom_message_native and the other …_native fields
   * sit elsewhere with unrelated values.
   */
  public static final int action1_native = 2131361882;

  public static final int action2_native = 2131361883;

  public static final int action3_native = 2131361884;

  /**
   * actionDestinationToDirectRideRequest (2131361885) and
   * action_destination_to_direct_ride_request (2131361915) are different fields, 30 apart. A
   * lookup written with one spelling never matches the other value.
   */
  public static final int actionDestinationToDirectRideRequest = 2131361885;

  public static final int actionDestinationToOnborading = 2131361886;

  /**
   * actionOpenDestinationScreen (2131361887) and actionOpenNewDestinationScreen (2131361891) are
   * four apart, with actionOpenBrateNor, actionOpenHome and actionOpenGallaRoScreen between them
   * in name order.
   */
  public static final int actionOpenDestinationScreen = 2131361887;

  /**
   * actionOpenBrateNor (2131361888) is unrelated in value to brateNorNavigation (2131362799) and
   * brateNorScreen (2131362800). The shared name part carries no numeric link.
   */
  public static final int actionOpenBrateNor = 2131361888;

  public static final int actionOpenHome = 2131361889;

  /**
   * actionOpenGallaRoScreen holds 2131361890 and gallaRoScreen holds 2131363019. The gap of 1129
   * comes only from the literals.
   */
  public static final int actionOpenGallaRoScreen = 2131361890;

  public static final int actionOpenNewDestinationScreen = 2131361891;

  public static final int actionOpenNpsExtraQuetion = 2131361892;

  public static final int actionOpenRate = 2131361893;

  /**
   * actionToTorvaVexPopToOrigin (2131361894) and actionToTorvaVexPopToOriginInclusive (2131361895)
   * are adjacent. Any code that tells them apart must compare exact values, not ranges.
   */
  public static final int actionToTorvaVexPopToOrigin = 2131361894;

  public static final int actionToTorvaVexPopToOriginInclusive = 2131361895;

  /**
   * The underscore-style action_ fields start here at 2131361896, one above the last camel-case
   * action field (2131361895). The two naming styles share one rising run of values.
   */
  public static final int action_add_favorite_submit = 2131361896;

  public static final int action_app_store_rating = 2131361897;

  public static final int action_article_detail_to_safety_setting = 2131361898;

  public static final int action_article_detail_to_share_ride_list = 2131361899;

  public static final int action_article_to_article_detail_screen = 2131361900;

  public static final int action_auth_to_splash = 2131361901;

  /**
   * action_bar through action_bar_title hold 2131361902 to 2131361908, seven consecutive values
   * for seven fields.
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
   * action_destination_to_direct_ride_request holds 2131361915. It is not the same value as
   * actionDestinationToDirectRideRequest (2131361885), even though the names differ only in style.
   */
  public static final int action_destination_to_direct_ride_request = 2131361915;

  public static final int action_destination_to_loyalty = 2131361916;

  public static final int action_destination_to_origin = 2131361917;

  public static final int action_divider = 2131361918;

  public static final int action_favorite_dialog = 2131361919;

  public static final int action_favorite_list = 2131361920;

  /**
   * The action_global_ fields from action_global_add_favorite to action_global_voucher_dialog run
   * without a gap from 2131361921 to 2131361935: fifteen fields on fifteen values.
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

  public static final int action_global_safety_with_share_dialog = 2131361930;

  public static final int action_global_show_add_favorite_dialog = 2131361931;

  public static final int action_global_to_guide_screen = 2131361932;

  public static final int action_global_turn_gps_on = 2131361933;

  public static final int action_global_view_passenger_count = 2131361934;

  public static final int action_global_voucher_dialog = 2131361935;

  /**
   * action_home_to_search (2131361936) and action_home_to_search_full_screen (2131361937) are
   * adjacent, as are search_page (2131364295) and search_page_full_screen (2131364296) further
   * down.
   */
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

  /**
   * action_open_adventure_details_screen (2131361947) and action_open_adventure_screen
   * (2131361948) keep the same details-first order as adventure_details_screen_destination
   * (2131362052) and adventure_screen_destination (2131362053). The two pairs are 105 apart, with
   * no rule linking them.
   */
  public static final int action_open_adventure_details_screen = 2131361947;

  public static final int action_open_adventure_screen = 2131361948;

  public static final int action_open_favorite_suggestion = 2131361949;

  /**
   * The mixed-case names action_open_loyalty_SignUp (2131361950) and
   * action_open_loyalty_SignUp_birthday (2131361951) must be written with this exact casing by
   * every reader, because Java identifiers are case-sensitive.
   */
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

  public static final int action_profile_to_edit_profile_screen = 2131361960;

  public static final int action_profile_to_upload_profile_picture_screen = 2131361961;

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
   * action_splash_to_auth through action_splash_view_to_blockFragment hold 2131361976 to
   * 2131361982 with no gap. blockFragment itself holds 2131362123.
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
   * actions (2131361998) and actions_container (2131362000) skip 2131361999.
   * activity_chooser_view_content then skips two more, to 2131362003.
   */
  public static final int actions = 2131361998;

  public static final int actions_container = 2131362000;

  public static final int activity_chooser_view_content = 2131362003;

  /**
   * add holds 2131362004. Every addFavorite… field that follows climbs by one up to
   * addFavoriteWorkFavoriteTypeButton at 2131362022.
   */
  public static final int add = 2131362004;

  public static final int addFavoriteButton = 2131362005;

  public static final int addFavoriteCancelButton = 2131362006;

  public static final int addFavoriteChooseIconButton = 2131362007;

  public static final int addFavoriteChooseIconButtonTriangle = 2131362008;

  public static final int addFavoriteContainerLayout = 2131362009;

  public static final int addFavoriteDetailsInfoText = 2131362010;

  public static final int addFavoriteDetailsInput = 2131362011;

  public static final int addFavoriteDetailsInputLayout = 2131362012;

  public static final int addFavoriteHeaderIcon = 2131362013;

  public static final int addFavoriteHeaderTitle = 2131362014;

  public static final int addFavoriteHomeFavoriteTypeButton = 2131362015;

  public static final int addFavoriteOtherFavoriteTypeButton = 2131362016;

  public static final int addFavoritePageLoading = 2131362017;

  public static final int addFavoriteSaveButton = 2131362018;

  public static final int addFavoriteSubmitScreen = 2131362019;

  public static final int addFavoriteTitleInput = 2131362020;

  public static final int addFavoriteTitleInputLayout = 2131362021;

  public static final int addFavoriteWorkFavoriteTypeButton = 2131362022;

  public static final int addHomeFavoriteImage = 2131362023;

  public static final int addHomeFavoriteItemIcon = 2131362024;

  public static final int addHomeFavoriteItemTitle = 2131362025;

  public static final int addWorkFavoriteImage = 2131362026;

  public static final int addWorkFavoriteItemIcon = 2131362027;

  public static final int addWorkFavoriteItemTitle = 2131362028;

  /**
   * add_favorite_dialog (2131362029) follows the camel-case add… fields in the same run. It is
   * distinct from action_global_add_favorite (2131361921) and
   * action_global_show_add_favorite_dialog (2131361931).
   */
  public static final int add_favorite_dialog = 2131362029;

  public static final int addressTimeArea = 2131362030;

  public static final int adjust_height = 2131362032;

  public static final int adjust_width = 2131362033;

  /**
   * adventureTextView (2131362048) is 15 above adjust_width (2131362033), the widest gap so far.
   * 2131362034 to 2131362047 belong to no field here.
   */
  public static final int adventureTextView = 2131362048;

  public static final int adventure_details_screen_destination = 2131362052;

  public static final int adventure_screen_destination = 2131362053;

  /**
   * alertTitle (2131362062) is 9 above adventure_screen_destination (2131362053).
   */
  public static final int alertTitle = 2131362062;

  public static final int aligned = 2131362063;

  public static final int always = 2131362065;

  /**
   * androidx_compose_ui_view_composition_context holds 2131362070, 5 above always (2131362065).
   * The value is an ordinary int like the rest; the long name gives it no other status in this
   * class.
   */
  public static final int androidx_compose_ui_view_composition_context = 2131362070;

  /**
   * animateToEnd (2131362072) and animateToStart (2131362073) follow the End-before-Start order
   * also seen in autoCompleteToEnd/autoCompleteToStart (2131362104/2131362105) and
   * jumpToEnd/jumpToStart.
   */
  public static final int animateToEnd = 2131362072;

  public static final int animateToStart = 2131362073;

  public static final int announcementBannerFullImage = 2131362075;

  public static final int announcementBannerIconBackgroundView = 2131362076;

  public static final int announcementBannerIconImage = 2131362077;

  public static final int announcementBannerMoreInfoImage = 2131362078;

  public static final int announcementBannerRootCardView = 2131362079;

  public static final int announcementBannerTextGroup = 2131362080;

  public static final int announcementBannerTitleText = 2131362081;

  public static final int answer = 2131362082;

  public static final int appCompatImageView = 2131362083;

  public static final int app_name = 2131362085;

  public static final int app_name_native = 2131362086;

  public static final int app_store_rating = 2131362087;

  public static final int application_nav_graph = 2131362088;

  public static final int approximatelyPrice = 2131362090;

  public static final int approximatelyTitleTextView = 2131362092;

  public static final int arc = 2131362093;

  public static final int arrowImageView = 2131362094;

  public static final int articleDetailScreen = 2131362095;

  public static final int articleScreen = 2131362097;

  public static final int article_nav_graph = 2131362098;

  public static final int asConfigured = 2131362099;

  public static final int async = 2131362100;

  public static final int auth_nav_graph = 2131362101;

  public static final int auto = 2131362102;

  public static final int autoComplete = 2131362103;

  public static final int autoCompleteToEnd = 2131362104;

  public static final int autoCompleteToStart = 2131362105;

  public static final int automatic = 2131362106;

  public static final int badgeContainerLayout = 2131362109;

  public static final int badgeItemImage = 2131362110;

  public static final int badgeItemTitle = 2131362111;

  public static final int barrier = 2131362114;

  /**
   * barrier (2131362114) and barrier2 (2131362115) are adjacent. The suffix 2 does not mean an
   * offset of 2.
   */
  public static final int barrier2 = 2131362115;

  public static final int baseline = 2131362116;

  public static final int beginning = 2131362118;

  public static final int big_picture_container = 2131362120;

  public static final int big_picture_image = 2131362121;

  public static final int blockFragment = 2131362123;

  public static final int blocking = 2131362130;

  public static final int bnplScreen = 2131362131;

  public static final int bnpl_nav_graph = 2131362133;

  public static final int bottom = 2131362135;

  public static final int bottomDividerView = 2131362137;

  public static final int bounce = 2131362143;

  public static final int browser_actions_header_text = 2131362144;

  public static final int browser_actions_menu_item_icon = 2131362145;

  public static final int browser_actions_menu_item_text = 2131362146;

  public static final int browser_actions_menu_items = 2131362147;

  public static final int browser_actions_menu_view = 2131362148;

  /**
   * bubleViewTooltip (2131362170) is 22 above browser_actions_menu_view (2131362148). 2131362149
   * to 2131362169 are unused in this class.
   */
  public static final int bubleViewTooltip = 2131362170;

  public static final int buttonPanel = 2131362173;

  public static final int button_clear_default = 2131362180;

  public static final int button_dialog_negative = 2131362187;

  public static final int button_dialog_positive = 2131362188;

  /**
   * button_shadowbuttonview (2131362204) is 16 above button_dialog_positive (2131362188).
   */
  public static final int button_shadowbuttonview = 2131362204;

  public static final int buttonsEndPadding = 2131362219;

  public static final int bypass_btn = 2131362220;

  public static final int callCCButton = 2131362222;

  public static final int calligraphy_tag_id = 2131362223;

  public static final int cancelDialogButton = 2131362225;

  public static final int cancelPrebookBackgroundView = 2131362226;

  public static final int cancelPrebookScreen = 2131362227;

  public static final int cancelRideButton = 2131362228;

  public static final int cancelRideDialog = 2131362229;

  public static final int cancelRideRequestButton = 2131362232;

  public static final int cancel_button = 2131362235;

  public static final int cancellationRideReason = 2131362236;

  public static final int cancellationRideReasonInfo = 2131362237;

  public static final int cardView = 2131362240;

  public static final int cardViewInnerLayout = 2131362241;

  public static final int card_avatar = 2131362242;

  public static final int cardview_tutorialview = 2131362247;

  public static final int carousel_body_landscape = 2131362248;

  public static final int carousel_body_portrait = 2131362249;

  public static final int carousel_landscape_container = 2131362250;

  public static final int carousel_landscape_desc = 2131362251;

  public static final int carousel_landscape_image = 2131362252;

  /**
   * The carousel_portrait_ fields come in threes (container, desc, image) on consecutive values:
   * _0 is 2131362253–2131362255, _1 is 2131362256–2131362258 and _2 is 2131362259–2131362261. The
   * stride of 3 holds only for these three groups as written and is not enforced anywhere.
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

  public static final int carpoolNotificationBadgeText = 2131362265;

  public static final int carpoolNotificationDescription = 2131362266;

  public static final int carpoolNotificationIcon = 2131362267;

  public static final int carpoolNotificationIconBackground = 2131362268;

  public static final int carpoolNotificationTitle = 2131362269;

  /**
   * center, centerCrop, centerIcon and centerInside hold 2131362270 to 2131362273. chain follows
   * at 2131362276, two values later.
   */
  public static final int center = 2131362270;

  public static final int centerCrop = 2131362271;

  public static final int centerIcon = 2131362272;

  public static final int centerInside = 2131362273;

  public static final int chain = 2131362276;

  public static final int changePaymentScreen = 2131362280;

  public static final int changePriceAcceptButton = 2131362281;

  public static final int changePriceArrowIcon = 2131362282;

  public static final int changePriceDescriptionText = 2131362283;

  public static final int changePriceDivider = 2131362284;

  public static final int changePriceImage = 2131362285;

  public static final int changePriceLayout = 2131362286;

  public static final int changePriceNewPriceCurrencyText = 2131362287;

  public static final int changePriceNewPriceText = 2131362288;

  public static final int changePriceOldPriceCurrencyText = 2131362289;

  public static final int changePriceOldPriceText = 2131362290;

  public static final int changePricePriceTitleText = 2131362291;

  public static final int changePriceRejectButton = 2131362292;

  public static final int changePriceTitleText = 2131362293;

  public static final int change_favorite_view = 2131362294;

  public static final int change_price_dialog = 2131362295;

  public static final int chatAppBar = 2131362296;

  public static final int chatDriverCard = 2131362298;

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

  public static final int chatNotificationContent = 2131362317;

  public static final int chatNotificationIcon = 2131362318;

  public static final int chatNotificationTitle = 2131362319;

  public static final int checkbox = 2131362322;

  public static final int checked = 2131362327;

  public static final int chevronStartIcon = 2131362328;

  public static final int chip = 2131362329;

  /**
   * chip1, chip2 and chip3 hold 2131362330 to 2131362332, one above chip (2131362329). chip_group
   * follows at 2131362333.
   */
  public static final int chip1 = 2131362330;

  public static final int chip2 = 2131362331;

  public static final int chip3 = 2131362332;

  public static final int chip_group = 2131362333;

  public static final int chooseFavoriteIconHeaderIcon = 2131362334;

  public static final int chooseFavoriteIconHeaderTitle = 2131362335;

  public static final int chooseFavoriteIconList = 2131362336;

  public static final int chronometer = 2131362337;

  public static final int circleTooltipContent = 2131362338;

  public static final int circleTooltipDescriptionText = 2131362339;

  public static final int circleTooltipTitleText = 2131362340;

  public static final int circle_center = 2131362341;

  public static final int circular = 2131362343;

  /**
   * circularProgressbar (2131362345) and DraneRelCircularProgressbar (2131361806) differ by 539.
   * Only an exact name gives the right one.
   */
  public static final int circularProgressbar = 2131362345;

  public static final int clear_text = 2131362350;

  public static final int clockwise = 2131362353;

  public static final int closeIcon = 2131362355;

  public static final int closeLineInfoButton = 2131362356;

  public static final int coil_request_manager = 2131362357;

  public static final int collapseActionView = 2131362358;

  public static final int collapsibleArea = 2131362359;

  public static final int color = 2131362360;

  public static final int composeView = 2131362361;

  public static final int compose_view_saveable_id_tag = 2131362362;

  public static final int confirmDestinationButton = 2131362377;

  public static final int confirmDestinationConfirmButton = 2131362378;

  public static final int confirmDestinationDescriptionText = 2131362379;

  public static final int confirmDestinationIconImage = 2131362380;

  public static final int confirmDestinationRejectButton = 2131362381;

  public static final int confirmDestinationTitleText = 2131362382;

  public static final int confirmDigitEditText = 2131362383;

  public static final int confirm_adding_favorite_dialog = 2131362384;

  public static final int confirm_button = 2131362385;

  public static final int confirm_code_signed_up = 2131362386;

  public static final int confirm_destination = 2131362387;

  public static final int confirmation_code_view = 2131362392;

  public static final int consume_window_insets_tag = 2131362398;

  public static final int container = 2131362399;

  public static final int content = 2131362400;

  public static final int contentArea = 2131362401;

  public static final int contentGroup = 2131362402;

  public static final int contentLayout = 2131362403;

  public static final int contentPanel = 2131362404;

  public static final int contiguous = 2131362406;

  public static final int coordinator = 2131362408;

  /**
   * cos (2131362409) and sin (2131364410) are 2001 apart. Each is a bare int id, so there is no
   * numeric relation to read into them.
   */
  public static final int cos = 2131362409;

  public static final int countUpBadge = 2131362410;

  public static final int countUpBadgeNumber = 2131362411;

  public static final int counterclockwise = 2131362412;

  public static final int creditAddTipButton = 2131362413;

  public static final int creditAddTipLayout = 2131362414;

  public static final int creditAmountInput = 2131362415;

  public static final int creditAmountNeedsToCharge = 2131362416;

  public static final int creditBadgeBalance = 2131362417;

  public static final int creditBadgeBalanceUnit = 2131362418;

  public static final int creditCurrencyLabelText = 2131362419;

  public static final int creditCurrentCreditAmount = 2131362420;

  public static final int creditCurrentCreditAmountCurrency = 2131362421;

  public static final int creditCurrentTipText = 2131362422;

  public static final int creditEditTipButton = 2131362423;

  public static final int creditEditTipImage = 2131362424;

  public static final int creditEditTipLayout = 2131362425;

  public static final int creditHeaderHistoryButton = 2131362426;

  public static final int creditHistoryNoTransactions = 2131362427;

  public static final int creditPayButton = 2131362428;

  public static final int creditRootLayout = 2131362429;

  public static final int creditSuccessErrorLayout = 2131362430;

  public static final int creditSuccessErrorLayoutErrorIcon = 2131362431;

  public static final int creditSuccessErrorLayoutText = 2131362432;

  public static final int creditSuggestedAmountsRow = 2131362433;

  public static final int creditTipContainer = 2131362434;

  public static final int creditTipContent = 2131362435;

  public static final int creditToolbar = 2131362436;

  public static final int creditTutorialView = 2131362437;

  public static final int creditYourCreditTitle = 2131362438;

  public static final int credit_history = 2131362439;

  public static final int cropImageView = 2131362443;

  public static final int crop_image_menu_crop = 2131362444;

  public static final int crop_image_menu_flip = 2131362445;

  public static final int crop_image_menu_flip_horizontally = 2131362446;

  public static final int crop_image_menu_flip_vertically = 2131362447;

  public static final int crop_image_menu_rotate_left = 2131362448;

  public static final int crop_image_menu_rotate_right = 2131362449;

  public static final int currencyTextView = 2131362451;

  public static final int custom = 2131362457;

  public static final int customPanel = 2131362458;

  public static final int custom_base_container = 2131362459;

  public static final int custom_container = 2131362460;

  public static final int custom_head_container = 2131362461;

  public static final int custom_icon = 2131362462;

  public static final int custom_message = 2131362464;

  public static final int custom_message_native = 2131362465;

  public static final int custom_notification_time = 2131362466;

  public static final int custom_notification_time_native = 2131362467;

  public static final int custom_small_head_container = 2131362469;

  public static final int custom_summary = 2131362470;

  public static final int custom_summary_native = 2131362471;

  public static final int custom_title = 2131362472;

  public static final int custom_title_native = 2131362473;

  public static final int cut = 2131362474;

  /**
   * The cw_ fields take values in text order of their suffixes: cw_0 2131362476, cw_180
   * 2131362477, cw_270 2131362478, cw_90 2131362479. The smallest angle gets the largest value, so
   * an angle cannot be mapped to a field by arithmetic.
   */
  public static final int cw_0 = 2131362476;

  public static final int cw_180 = 2131362477;

  public static final int cw_270 = 2131362478;

  /**
   * cw_90 is 3 above cw_0, not 90. Code that turns degrees into one of these four must use an
   * explicit mapping.
   */
  public static final int cw_90 = 2131362479;

  public static final int dark = 2131362480;

  public static final int datePickerLayout = 2131362482;

  public static final int date_picker_actions = 2131362483;

  public static final int dayRecyclerView = 2131362484;

  public static final int decelerate = 2131362485;

  public static final int decelerateAndComplete = 2131362486;

  public static final int decor_content_parent = 2131362487;

  public static final int default_activity_button = 2131362488;

  public static final int deliveryDetailAddressEdit = 2131362489;

  public static final int deliveryDetailFullnameEdit = 2131362490;

  public static final int deliveryDetailFullnameInput = 2131362491;

  public static final int deliveryDetailPhonenumberEdit = 2131362492;

  public static final int deliveryDetailPhonenumberInput = 2131362493;

  public static final int deliveryDetailSubmitButton = 2131362494;

  public static final int deliveryDetailTitleText = 2131362495;

  public static final int deliveryDetailToolbar = 2131362496;

  public static final int delivery_detail_screen = 2131362497;

  public static final int deltaRelative = 2131362498;

  public static final int description = 2131362500;

  public static final int descriptionTextView = 2131362501;

  public static final int design_bottom_sheet = 2131362504;

  public static final int design_menu_item_action_area = 2131362505;

  public static final int design_menu_item_action_area_stub = 2131362506;

  public static final int design_menu_item_text = 2131362507;

  public static final int design_navigation_view = 2131362508;

  public static final int desiredTipImage = 2131362509;

  public static final int desiredTipLayout = 2131362510;

  public static final int desiredTipText = 2131362511;

  public static final int destinationAddressTextView = 2131362512;

  public static final int destinationComposableView = 2131362513;

  public static final int destinationImageView = 2131362514;

  public static final int destinationLoyaltyBanner = 2131362515;

  public static final int destinationMenuCard = 2131362516;

  public static final int destinationMenuImage = 2131362517;

  public static final int destinationMenuRow = 2131362518;

  public static final int destinationOnboardingScreen = 2131362519;

  public static final int destinationPin = 2131362520;

  public static final int destinationPinImageView = 2131362521;

  public static final int destinationSafetyFab = 2131362523;

  /**
   * The draneRel… fields hold 2131362524, 2131362525, 2131362526, 2131362528, 2131362530,
   * 2131362532, 2131362533 and 2131362535, leaving 2131362527, 2131362529, 2131362531 and
   * 2131362534 unused. The group is not contiguous.
   */
  public static final int draneRelAcceptButton = 2131362524;

  public static final int draneRelBottomView = 2131362525;

  public static final int draneRelCancelButton = 2131362526;

  public static final int draneRelDescriptionTextView = 2131362528;

  public static final int draneRelIconImageView = 2131362530;

  public static final int draneRelPin = 2131362532;

  public static final int draneRelTimerBackgroundImageView = 2131362533;

  public static final int draneRelTitleTextView = 2131362535;

  /**
   * destinationTooltipViewOverlay (2131362538) sits after the draneRel… fields, 3 above
   * draneRelTitleTextView (2131362535). The values keep rising across the change of prefix.
   */
  public static final int destinationTooltipViewOverlay = 2131362538;

  public static final int destinationTopGuide = 2131362539;

  public static final int destination_suggestion_view = 2131362541;

  public static final int dialogHandler = 2131362551;

  public static final int dialogSafetyShakeCancelBtn = 2131362552;

  public static final int dialogSafetyShakeDescriptionText = 2131362553;

  public static final int dialogSafetyShakeIcon = 2131362554;

  public static final int dialogSafetyShakeSubmitBtn = 2131362555;

  public static final int dialogSafetyShakeTitleText = 2131362556;

  public static final int dialog_button = 2131362557;

  public static final int directRideRequest = 2131362561;

  public static final int directRideRequestBack = 2131362562;

  public static final int directRideRequestBottomSheetContainerLayout = 2131362563;

  public static final int directRideRequestButton = 2131362564;

  public static final int directRideRequestPin = 2131362565;

  public static final int directRideRequestPreviewDestination = 2131362566;

  public static final int directRideRequestPreviewDestinationIcon = 2131362567;

  public static final int directRideRequestPreviewDivider = 2131362568;

  public static final int directRideRequestPreviewOrigin = 2131362569;

  public static final int directRideRequestPreviewOriginIcon = 2131362570;

  public static final int directRideRequestPreviewPrice = 2131362571;

  public static final int directRideRequestPreviewPriceTitle = 2131362572;

  public static final int directRideRequestPreviewPriceUnit = 2131362573;

  public static final int directRideRequestPreviewTitle = 2131362574;

  public static final int directRideRequestPreviewTitleImage = 2131362575;

  public static final int direct_ride_request_view = 2131362576;

  public static final int disableHome = 2131362577;

  public static final int disabled_plate_Plate_image_view = 2131362580;

  public static final int disabled_plate_first_part = 2131362581;

  public static final int disabled_plate_letter_part = 2131362582;

  public static final int disabled_plate_second_part = 2131362583;

  public static final int disclaimerDescription = 2131362584;

  public static final int disclaimerIcon = 2131362585;

  public static final int disclaimerTitle = 2131362586;

  public static final int discountTextView = 2131362587;

  public static final int discountUnSelectedTextView = 2131362588;

  public static final int disjoint = 2131362589;

  public static final int divider = 2131362590;

  public static final int dividerItem = 2131362591;

  public static final int dotTextView = 2131362595;

  /**
   * dragDown through dragUp hold 2131362597 to 2131362602: six fields in text order (Down, End,
   * Left, Right, Start, Up). Their order says nothing about direction.
   */
  public static final int dragDown = 2131362597;

  public static final int dragEnd = 2131362598;

  public static final int dragLeft = 2131362599;

  public static final int dragRight = 2131362600;

  public static final int dragStart = 2131362601;

  public static final int dragUp = 2131362602;

  public static final int drawerMenuAvatar = 2131362604;

  public static final int drawerMenuItemsRecycler = 2131362605;

  public static final int drawerMenuPersonName = 2131362606;

  public static final int drawerMenuPersonPhone = 2131362607;

  public static final int drawerMenuProfileSection = 2131362608;

  public static final int drawerMenuSupportBadgeLayout = 2131362609;

  public static final int drawerMenuSupportSection = 2131362610;

  public static final int driverCardImage = 2131362614;

  public static final int driverCardSubtitle = 2131362615;

  public static final int driverCardTitle = 2131362616;

  public static final int driverDescription = 2131362617;

  public static final int driverImage = 2131362618;

  public static final int driverPlate = 2131362640;

  public static final int driverTitle = 2131362642;

  public static final int driver_plate_layout = 2131362643;

  public static final int driver_referral_nav_graph = 2131362644;

  public static final int drop = 2131362646;

  public static final int dropdownImageView = 2131362647;

  public static final int dropdown_menu = 2131362648;

  public static final int dummyView = 2131362649;

  public static final int dynamic = 2131362650;

  /**
   * easeIn, easeInOut and easeOut hold 2131362654 to 2131362656 in text order.
   */
  public static final int easeIn = 2131362654;

  public static final int easeInOut = 2131362655;

  public static final int easeOut = 2131362656;

  public static final int editDestinationBack = 2131362657;

  public static final int editDestinationBottomshet = 2131362658;

  public static final int editDestinationFailedContainer = 2131362659;

  public static final int editDestinationFailedDescriptionText = 2131362660;

  public static final int editDestinationFailedTitleText = 2131362661;

  public static final int editDestinationItemRemoveIcon = 2131362662;

  public static final int editDestinationItemStartIcon = 2131362663;

  public static final int editDestinationItemText = 2131362664;

  public static final int editDestinationRetryButton = 2131362665;

  public static final int editDestinationReturnHomeText = 2131362666;

  public static final int editDestinationReturnToHome = 2131362667;

  public static final int editDestinationSearchBoxAddressText = 2131362668;

  public static final int editDestinationSearchBoxCard = 2131362669;

  public static final int editDestinationSearchBoxVoiceIcon = 2131362670;

  public static final int editDestinationTopArea = 2131362671;

  public static final int editDestinationsSearchMap = 2131362672;

  public static final int editProfileScreen = 2131362673;

  public static final int editTextCurrency = 2131362675;

  public static final int editTextLayout = 2131362676;

  public static final int edit_query = 2131362679;

  public static final int edit_rules_btn = 2131362680;

  public static final int edittext_crediteditext = 2131362686;

  public static final int elastic = 2131362692;

  public static final int end = 2131362698;

  public static final int endToStart = 2131362699;

  public static final int errorsnackbar_imageview_error = 2131362704;

  public static final int errorsnackbar_textview_error = 2131362705;

  public static final int expand_activities_button = 2131362707;

  public static final int expanded_menu = 2131362709;

  public static final int fade = 2131362712;

  public static final int fadeArea = 2131362713;

  public static final int fancytoolbar_credithistory = 2131362720;

  public static final int faqArrowImageView = 2131362733;

  public static final int faqCountContainer = 2131362734;

  public static final int faqImageView = 2131362735;

  public static final int faqQuestionScreen = 2131362736;

  public static final int faqSubcategoryScreen = 2131362737;

  public static final int faqTextView = 2131362738;

  public static final int favorite = 2131362739;

  public static final int favoriteButtonContainerConstraintLayout = 2131362740;

  public static final int favoriteButtonIconImageView = 2131362741;

  public static final int favoriteButtonTitleTextView = 2131362742;

  public static final int favoriteButtonToolsImageView = 2131362743;

  public static final int favoriteDialogRecyclerView = 2131362744;

  public static final int favoriteDialogTitle = 2131362745;

  public static final int favoriteItemImageView = 2131362746;

  public static final int favoriteItemTitleTextView = 2131362747;

  public static final int favoriteListAddFavorite = 2131362748;

  public static final int favoriteListEmptyImage = 2131362749;

  public static final int favoriteListIcon = 2131362750;

  public static final int favoriteListRecyclerView = 2131362751;

  public static final int favoriteMapComposeView = 2131362752;

  public static final int favoriteScreen = 2131362753;

  public static final int favoriteSearchBoxAddressText = 2131362754;

  public static final int favoriteSearchBoxCard = 2131362755;

  public static final int favoriteSearchBoxVoiceIcon = 2131362756;

  public static final int favoriteSearchBoxWrapper = 2131362757;

  public static final int favoriteSuggestionAcceptButton = 2131362758;

  public static final int favoriteSuggestionBackButton = 2131362759;

  public static final int favoriteSuggestionBottomView = 2131362760;

  public static final int favoriteSuggestionCancelButton = 2131362761;

  public static final int favoriteSuggestionDescriptionText = 2131362762;

  public static final int favoriteSuggestionIconImageView = 2131362763;

  public static final int favoriteSuggestionMap = 2131362764;

  public static final int favoriteSuggestionProgress = 2131362765;

  public static final int favoriteSuggestionRemindMeLaterTextView = 2131362766;

  public static final int favoriteSuggestionTitleText = 2131362767;

  public static final int favoriteToolbar = 2131362768;

  public static final int favorite_address_icon_img = 2131362769;

  public static final int favorite_dialog_view = 2131362770;

  public static final int favorite_list_add_description_text = 2131362771;

  public static final int favorite_list_add_icon = 2131362772;

  public static final int favorite_list_add_text = 2131362773;

  public static final int favorite_list_view = 2131362774;

  public static final int favorite_map_screen = 2131362775;

  public static final int favorite_nav_graph = 2131362776;

  public static final int favorite_suggestion_view = 2131362778;

  public static final int fill = 2131362785;

  public static final int fill_parent = 2131362787;

  public static final int filled = 2131362789;

  public static final int finalPriceLayout = 2131362790;

  public static final int finalizedPrice = 2131362791;

  /**
   * brateNorNavigation (2131362799) is 8 above finalizedPrice (2131362791). brateNorScreen follows
   * at 2131362800.
   */
  public static final int brateNorNavigation = 2131362799;

  public static final int brateNorScreen = 2131362800;

  public static final int firstPart = 2131362804;

  public static final int fitCenter = 2131362805;

  public static final int fixed = 2131362807;

  public static final int flip = 2131362808;

  public static final int floating = 2131362809;

  public static final int force_update_view = 2131362816;

  public static final int forever = 2131362817;

  public static final int forwardBannerImage = 2131362818;

  /**
   * calleVelBottomSheetHandlerView (2131362819) sits between forwardBannerImage (2131362818) and
   * forwardRideBottomSheetView (2131362820), filling the single value between them.
   */
  public static final int calleVelBottomSheetHandlerView = 2131362819;

  public static final int forwardRideBottomSheetView = 2131362820;

  public static final int forwardRideStatusBottomSheetETAText = 2131362821;

  public static final int forwardRideStatusBottomSheetSubmitButton = 2131362822;

  public static final int forwardRideStatusBottomSheetTitleDescription = 2131362823;

  public static final int forwardRideStatusBottomSheetTitleText = 2131362824;

  public static final int forward_ride_status_description_bottom_sheet = 2131362825;

  /**
   * fragmentTorvaVexWidgetSetting (2131362827) is distinct from fragment_container_view_tag
   * (2131362830); the two names share only a prefix.
   */
  public static final int fragmentTorvaVexWidgetSetting = 2131362827;

  public static final int fragment_container_view_tag = 2131362830;

  public static final int frameView = 2131362833;

  public static final int full_page_announcement = 2131362846;

  public static final int generalMenuItemIcon = 2131362848;

  public static final int generalMenuItemText = 2131362849;

  public static final int get_confirm_code_by_call_bottom_sheet = 2131362850;

  public static final int ghost_view = 2131362851;

  public static final int ghost_view_holder = 2131362852;

  public static final int glide_custom_view_target_tag = 2131362855;

  public static final int gone = 2131362856;

  public static final int group_divider = 2131362859;

  public static final int guideAcceptButton = 2131362864;

  public static final int guideDescription = 2131362865;

  public static final int guideDisclaimerContainer = 2131362866;

  public static final int guideIcon = 2131362867;

  public static final int guideIconImage = 2131362868;

  public static final int guideItemIcon = 2131362869;

  public static final int guideItemTitle = 2131362870;

  public static final int guideLayout = 2131362871;

  public static final int guideRecyclerView = 2131362872;

  public static final int guideTitle = 2131362873;

  public static final int guideTitleText = 2131362874;

  public static final int guide_dialog_screen = 2131362875;

  public static final int guide_nav_graph = 2131362876;

  public static final int guide_screen_destination = 2131362877;

  public static final int guideline = 2131362878;

  public static final int guideline2 = 2131362879;

  public static final int handleBottomSheet = 2131362880;

  public static final int hardware = 2131362882;

  public static final int header_title = 2131362884;

  public static final int hearingImpairedCallButton = 2131362885;

  public static final int hearingImpairedCloseButton = 2131362886;

  public static final int hearingImpairedDismissButton = 2131362887;

  public static final int hearingImpairedHeaderImage = 2131362888;

  public static final int hearingImpairedHeaderText = 2131362889;

  public static final int hearingImpairedTitleText = 2131362890;

  public static final int hidden = 2131362891;

  public static final int hide_in_inspector_tag = 2131362892;

  public static final int home = 2131362894;

  public static final int homeAnnouncementContainer = 2131362895;

  public static final int homeAnnouncementContent = 2131362896;

  public static final int homeAnnouncementFailedText = 2131362897;

  public static final int homeAnnouncementImage = 2131362898;

  public static final int homeAsUp = 2131362899;

  public static final int homeSearchBoxLinearLayout = 2131362900;

  public static final int home_announcement = 2131362901;

  public static final int home_map = 2131362902;

  public static final int home_nav_graph = 2131362903;

  public static final int home_nav_host_fragment = 2131362904;

  public static final int home_view = 2131362905;

  public static final int honorRequest = 2131362906;

  public static final int horizontal = 2131362907;

  public static final int hourRecyclerView = 2131362908;

  public static final int hybrid = 2131362909;

  public static final int icon = 2131362910;

  public static final int icon_group = 2131362911;

  public static final int icon_only = 2131362912;

  public static final int ifRoom = 2131362913;

  public static final int ignore = 2131362914;

  public static final int ignoreRequest = 2131362915;

  public static final int image = 2131362916;

  public static final int imageView = 2131362917;

  public static final int image_avatar = 2131362921;

  public static final int imageview_fancytoolbar_close = 2131362935;

  public static final int imageview_tutorialview = 2131362966;

  public static final int imageview_tutorialview_bottom = 2131362967;

  public static final int imageview_tutorialview_close = 2131362968;

  public static final int imageview_tutorialview_startbottom = 2131362969;

  public static final int imageview_tutorialview_top = 2131362970;

  public static final int imgForwardArrow = 2131362974;

  /**
   * The three gallaRoBlueNotification… fields hold 2131362980 to 2131362982. gallaRoScreen follows
   * at 2131363019, 37 higher.
   */
  public static final int gallaRoBlueNotificationBanner = 2131362980;

  public static final int gallaRoBlueNotificationIcon = 2131362981;

  public static final int gallaRoBlueNotificationText = 2131362982;

  public static final int gallaRoScreen = 2131363019;

  public static final int in_ride_nav_graph = 2131363029;

  public static final int inboxDetailsScreen = 2131363032;

  /**
   * inboxScreen (2131363052) is 20 above inboxDetailsScreen (2131363032), and inboxToDetails
   * (2131363053) is directly above inboxScreen.
   */
  public static final int inboxScreen = 2131363052;

  public static final int inboxToDetails = 2131363053;

  public static final int inbox_nav_graph = 2131363055;

  public static final int info = 2131363057;

  public static final int infowindow_description = 2131363060;

  public static final int infowindow_title = 2131363061;

  public static final int initialEmptyMessage = 2131363062;

  public static final int initialLoadProgressbar = 2131363063;

  public static final int inspection_slot_table_set = 2131363064;

  public static final int invisible = 2131363065;

  public static final int inward = 2131363066;

  public static final int iranText = 2131363067;

  public static final int italic = 2131363069;

  /**
   * item1 to item4 hold 2131363070 to 2131363073, so here the suffix matches the order of the
   * values.
   */
  public static final int item1 = 2131363070;

  public static final int item2 = 2131363071;

  public static final int item3 = 2131363072;

  public static final int item4 = 2131363073;

  public static final int itemDestinationAddress = 2131363074;

  public static final int itemDestinationDelete = 2131363075;

  public static final int itemDestinationEdit = 2131363076;

  public static final int itemDestinationIcon = 2131363077;

  public static final int itemFavoriteDefaultAddress = 2131363078;

  public static final int itemFavoriteDefaultDelete = 2131363079;

  public static final int itemFavoriteDefaultEditDeleteGroup = 2131363080;

  public static final int itemFavoriteDefaultIcon = 2131363081;

  public static final int itemFavoriteDefaultMoreIcon = 2131363082;

  public static final int itemFavoriteDefaultTitle = 2131363083;

  public static final int itemOriginAddress = 2131363084;

  public static final int itemOriginEdit = 2131363085;

  public static final int itemOriginIcon = 2131363086;

  public static final int item_touch_helper_previous_elevation = 2131363087;

  public static final int jumpToEnd = 2131363091;

  public static final int jumpToStart = 2131363092;

  public static final int labelImageView = 2131363096;

  public static final int labelLeft = 2131363097;

  public static final int labelRight = 2131363098;

  public static final int labeled = 2131363100;

  public static final int layout = 2131363101;

  public static final int layout_cancel_prebook_bottomup_container = 2131363104;

  public static final int layout_cancel_ride_bottomup_container = 2131363105;

  public static final int layout_loadablebutton = 2131363113;

  public static final int layout_loyalty_score_dark = 2131363115;

  public static final int layout_preebook_dots = 2131363119;

  public static final int layout_tutorialview_root = 2131363151;

  public static final int left = 2131363153;

  public static final int leftToRight = 2131363155;

  public static final int light = 2131363157;

  /**
   * line1 (2131363158) and line3 (2131363159) are adjacent even though their suffixes differ by 2.
   */
  public static final int line1 = 2131363158;

  public static final int line3 = 2131363159;

  public static final int linear = 2131363169;

  public static final int linearLayout = 2131363170;

  public static final int listMode = 2131363179;

  public static final int listPageProgressBar = 2131363180;

  public static final int list_item = 2131363181;

  public static final int loadingProgressBar = 2131363182;

  public static final int localMessageCard = 2131363186;

  public static final int localeBasedDatePicker = 2131363188;

  public static final int login_view = 2131363200;

  public static final int lottie_layer_name = 2131363204;

  public static final int loyaltyBannerContainer = 2131363205;

  public static final int loyaltyBannerImageView = 2131363206;

  public static final int loyaltyBannerMoreInfoImage = 2131363207;

  public static final int loyaltyBannerStarCountText = 2131363208;

  public static final int loyaltyBannerStarImage = 2131363209;

  public static final int loyaltyConfirmBack = 2131363210;

  public static final int loyaltyConfirmPurchaseAcceptButton = 2131363211;

  public static final int loyaltyConfirmPurchaseBackButton = 2131363212;

  public static final int loyaltyConfirmPurchaseDescriptionTextView = 2131363213;

  public static final int loyaltyConfirmPurchaseLayout = 2131363214;

  public static final int loyaltyConfirmPurchaseLogoImageView = 2131363215;

  public static final int loyaltyConfirmPurchaseSummaryTextView = 2131363216;

  public static final int loyaltyConfirmPurchaseTitleTextView = 2131363217;

  public static final int loyaltyCounterLayout = 2131363218;

  public static final int loyaltyCurrentStateLayout = 2131363219;

  public static final int loyaltyDateSeparatorView = 2131363220;

  public static final int loyaltyDescriptionTextView = 2131363221;

  public static final int loyaltyEmptyStoreTextView = 2131363222;

  public static final int loyaltyExpandImageView = 2131363223;

  public static final int loyaltyFAQRecycleView = 2131363224;

  public static final int loyaltyFaqProgressbar = 2131363225;

  public static final int loyaltyGalaxyTierStateView = 2131363226;

  public static final int loyaltyHeaderSeparatorView = 2131363227;

  public static final int loyaltyHintText = 2131363228;

  public static final int loyaltyHintTierImage = 2131363229;

  public static final int loyaltyHomeBackImageView = 2131363230;

  public static final int loyaltyHomeCircularProgressBar = 2131363231;

  public static final int loyaltyHomeContainer = 2131363232;

  public static final int loyaltyHomeContentContainer = 2131363233;

  public static final int loyaltyHomeExpandButton = 2131363234;

  public static final int loyaltyHomeExpandButtonContainer = 2131363235;

  public static final int loyaltyHomeExpandImageView = 2131363236;

  public static final int loyaltyHomeExpandTextView = 2131363237;

  public static final int loyaltyHomeExpandableDescriptionTextView = 2131363238;

  public static final int loyaltyHomeExpandableTitleTextView = 2131363239;

  public static final int loyaltyHomeFailureMessage = 2131363240;

  public static final int loyaltyHomeFeaturedRecyclerView = 2131363241;

  public static final int loyaltyHomeFeaturedTextView = 2131363242;

  public static final int loyaltyHomeGuideContainer = 2131363243;

  public static final int loyaltyHomeGuideTitle = 2131363244;

  public static final int loyaltyHomeHeaderImageView = 2131363245;

  public static final int loyaltyHomeHeaderTextView = 2131363246;

  public static final int loyaltyHomeLoading = 2131363247;

  public static final int loyaltyHomeMyScoreContainer = 2131363248;

  public static final int loyaltyHomeMyScoreTitleTextView = 2131363249;

  public static final int loyaltyHomePurchaseButton = 2131363250;

  public static final int loyaltyHomePurchaseTitle = 2131363251;

  public static final int loyaltyHomeRecyclerDescriptionSecondaryTextView = 2131363252;

  public static final int loyaltyHomeRecyclerDescriptionSlashTextView = 2131363253;

  public static final int loyaltyHomeRecyclerDescriptionTertiaryTextView = 2131363254;

  public static final int loyaltyHomeRecyclerDescriptionTextView = 2131363255;

  public static final int loyaltyHomeRecyclerImageView = 2131363256;

  public static final int loyaltyHomeRecyclerLockImageView = 2131363257;

  public static final int loyaltyHomeRecyclerLockTextView = 2131363258;

  public static final int loyaltyHomeRecyclerTitleTextView = 2131363259;

  public static final int loyaltyHomeScoreImageView = 2131363260;

  public static final int loyaltyHomeScoreTextView = 2131363261;

  public static final int loyaltyHomeShowLevelsImage = 2131363262;

  public static final int loyaltyHomeShowLevelsText = 2131363263;

  public static final int loyaltyHomeStateTitleTextView = 2131363264;

  public static final int loyaltyHomeStoreButton = 2131363265;

  public static final int loyaltyHomeStoreImageView = 2131363266;

  public static final int loyaltyHomeTierNameTextView = 2131363267;

  public static final int loyaltyHomeToolbarImageView = 2131363268;

  public static final int loyaltyHomeToolbarSeparatorView = 2131363269;

  public static final int loyaltyIntroButton = 2131363270;

  public static final int loyaltyIntroCloseImageView = 2131363271;

  public static final int loyaltyIntroImageView = 2131363272;

  public static final int loyaltyIntroTextView = 2131363273;

  public static final int loyaltyIntroTitleTextView = 2131363274;

  public static final int loyaltyItemNumberTextView = 2131363275;

  public static final int loyaltyItemStoreDivider = 2131363276;

  public static final int loyaltyItemTitleTextView = 2131363277;

  public static final int loyaltyLevelImage = 2131363278;

  public static final int loyaltyLevelImageView = 2131363279;

  public static final int loyaltyLevelRecycler = 2131363280;

  public static final int loyaltyLevelTitleText = 2131363281;

  public static final int loyaltyLevelView = 2131363282;

  public static final int loyaltyLevels = 2131363283;

  public static final int loyaltyLevelsRecycler = 2131363284;

  public static final int loyaltyLevelsTitleText = 2131363285;

  public static final int loyaltyLevelsToolbar = 2131363286;

  public static final int loyaltyLoadingRetryButton = 2131363287;

  public static final int loyaltyLoadingRootLayout = 2131363288;

  public static final int loyaltyLoadingStoreView = 2131363289;

  public static final int loyaltyLogoImageView = 2131363290;

  public static final int loyaltyMoonTierStateView = 2131363291;

  public static final int loyaltyPurchaseBackImageView = 2131363292;

  public static final int loyaltyPurchaseBuyTextView = 2131363293;

  public static final int loyaltyPurchaseCostTextView = 2131363294;

  public static final int loyaltyPurchaseDescriptionTextView = 2131363295;

  public static final int loyaltyPurchaseInsufficientStarTextView = 2131363296;

  public static final int loyaltyPurchaseListTitleToolbar = 2131363297;

  public static final int loyaltyPurchaseLogoImageView = 2131363298;

  public static final int loyaltyPurchaseSeparatorView = 2131363299;

  public static final int loyaltyPurchaseStarImageView = 2131363300;

  public static final int loyaltyPurchaseSubmitButton = 2131363301;

  public static final int loyaltyPurchaseSummaryTextView = 2131363302;

  public static final int loyaltyPurchaseTitleTextView = 2131363303;

  public static final int loyaltyPurchaseToolbar = 2131363304;

  public static final int loyaltyPurchasedBackImageView = 2131363305;

  public static final int loyaltyPurchasedCodeTextView = 2131363306;

  public static final int loyaltyPurchasedContainer = 2131363307;

  public static final int loyaltyPurchasedExpirationAreaGroup = 2131363308;

  public static final int loyaltyPurchasedExpirationDateTextView = 2131363309;

  public static final int loyaltyPurchasedExpirationDateTitleTextView = 2131363310;

  public static final int loyaltyPurchasedExternalCodeLayout = 2131363311;

  public static final int loyaltyPurchasedInstructionLinkTextView = 2131363312;

  public static final int loyaltyPurchasedInstructionTextView = 2131363313;

  public static final int loyaltyPurchasedInstructionTitleTextView = 2131363314;

  public static final int loyaltyPurchasedInternalCodeLayout = 2131363315;

  public static final int loyaltyPurchasedLogoImageView = 2131363316;

  public static final int loyaltyPurchasedPurchaseDateTextView = 2131363317;

  public static final int loyaltyPurchasedPurchaseDateTitleTextView = 2131363318;

  public static final int loyaltyPurchasedScrollView = 2131363319;

  public static final int loyaltyPurchasedSummaryTextView = 2131363320;

  public static final int loyaltyPurchasedTitleTextView = 2131363321;

  public static final int loyaltyPurchasedToolbar = 2131363322;

  public static final int loyaltyPurchasedVoucherImageView = 2131363323;

  public static final int loyaltyPurchasesButton = 2131363324;

  public static final int loyaltyRootLayout = 2131363325;

  public static final int loyaltyScoreContainer = 2131363326;

  public static final int loyaltyScoreTextView = 2131363327;

  public static final int loyaltySignUpGenderTitle = 2131363328;

  public static final int loyaltySignUpRootLayout = 2131363329;

  public static final int loyaltyStarGuidaseCurrentTierTextView = 2131363330;

  public static final int loyaltyStarGuideBackgroundView = 2131363331;

  public static final int loyaltyStarGuideBalanceTextView = 2131363332;

  public static final int loyaltyStarGuideBalanceTitleTextView = 2131363333;

  public static final int loyaltyStarGuideContainer = 2131363334;

  public static final int loyaltyStarGuideCurrentTierTitleTextView = 2131363335;

  public static final int loyaltyStarGuideLayout = 2131363336;

  public static final int loyaltyStarGuideOkButton = 2131363337;

  public static final int loyaltyStarGuideRecyclerView = 2131363338;

  public static final int loyaltyStarGuideTitleTextView = 2131363339;

  public static final int loyaltyStarImageView = 2131363340;

  public static final int loyaltyStarScoreImage = 2131363341;

  public static final int loyaltyStarTextView = 2131363342;

  public static final int loyaltyStoreItemCounterLayout = 2131363343;

  public static final int loyaltyStoreItemStarTextView = 2131363344;

  public static final int loyaltyStoreItemTitleTextView = 2131363345;

  public static final int loyaltyStoreRecyclerView = 2131363346;

  public static final int loyaltyStoreRetryView = 2131363347;

  public static final int loyaltyStoreTitleToolbar = 2131363348;

  public static final int loyaltyStoreToolbar = 2131363349;

  public static final int loyaltyStoreTransactionsButton = 2131363350;

  public static final int loyaltySuccessfulPurchaseBackToStoreButton = 2131363351;

  public static final int loyaltySuccessfulPurchaseContainer = 2131363352;

  public static final int loyaltySuccessfulPurchaseDescriptionTextView = 2131363353;

  public static final int loyaltySuccessfulPurchaseLogoImageView = 2131363354;

  public static final int loyaltySuccessfulPurchaseShowItemButton = 2131363355;

  public static final int loyaltySunTierStateView = 2131363356;

  public static final int loyaltyTierChangesScrollContainer = 2131363357;

  public static final int loyaltyTierUpgradeBackgroundImageView = 2131363358;

  public static final int loyaltyTierUpgradeDescriptionTextView = 2131363359;

  public static final int loyaltyTierUpgradeHeaderImageView = 2131363360;

  public static final int loyaltyTierUpgradeNextButton = 2131363361;

  public static final int loyaltyTierUpgradeTitleTextView = 2131363362;

  public static final int loyaltyTierUpgradeWelcomeTextView = 2131363363;

  /**
   * The loyaltyTiers… fields are in text order, so "Forth" falls between "First" and "Second":
   * FirstLevelFlagImageView 2131363364, FirstLevelImageView 2131363365, FirstSeparatorImageView
   * 2131363366, then ForthLevelFlagImageView 2131363367. Tier order cannot be read from the
   * values.
   */
  public static final int loyaltyTiersFirstLevelFlagImageView = 2131363364;

  public static final int loyaltyTiersFirstLevelImageView = 2131363365;

  public static final int loyaltyTiersFirstSeparatorImageView = 2131363366;

  public static final int loyaltyTiersForthLevelFlagImageView = 2131363367;

  public static final int loyaltyTiersForthLevelImageView = 2131363368;

  /**
   * loyaltyTiersSecondLevelFlagImageView (2131363369) comes after the two Forth… fields
   * (2131363367 and 2131363368).
   */
  public static final int loyaltyTiersSecondLevelFlagImageView = 2131363369;

  public static final int loyaltyTiersSecondLevelImageView = 2131363370;

  public static final int loyaltyTiersSecondSeparatorImageView = 2131363371;

  public static final int loyaltyTiersThirdLevelFlagImageView = 2131363372;

  public static final int loyaltyTiersThirdLevelImageView = 2131363373;

  public static final int loyaltyTiersThirdSeparatorImageView = 2131363374;

  public static final int loyaltyToolbarBottomView = 2131363375;

  public static final int loyaltyTooltipView = 2131363376;

  public static final int loyaltyTransactionsStarGuideConstraintLayout = 2131363377;

  public static final int loyaltyTransactionsStarTextView = 2131363378;

  public static final int loyaltyTransactionsToolbar = 2131363379;

  public static final int loyaltyTransactionsToolbarBack = 2131363380;

  public static final int loyaltyViewBackImageView = 2131363381;

  public static final int loyalty_nav_graph = 2131363382;

  public static final int main_nav_graph = 2131363384;

  public static final int mapTooltipTextView = 2131363387;

  public static final int mapTouchInterceptor = 2131363388;

  public static final int map_container = 2131363392;

  public static final int map_overlay = 2131363395;

  public static final int mask = 2131363399;

  public static final int masked = 2131363400;

  public static final int match_parent = 2131363401;

  public static final int matchedLineBannerImage = 2131363402;

  public static final int matchedLineStatusBottomSheetHandlerView = 2131363403;

  public static final int matchedLineStatusBottomSheetSubmitButton = 2131363404;

  public static final int matchedLineStatusBottomSheetTitleDescription = 2131363405;

  public static final int matchedLineStatusBottomSheetTitleText = 2131363406;

  public static final int matched_requests_recyclerview = 2131363407;

  public static final int matched_results_recyclerview = 2131363408;

  /**
   * The material_ fields from material_clock_display to material_value_index hold 2131363409 to
   * 2131363427: nineteen fields on nineteen consecutive values.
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

  /**
   * maxDiscountLayout, maxDiscountPrice, maxPrice and maxPriceLayout hold 2131363428 to
   * 2131363431. The matching min… fields hold 2131363455 to 2131363458, each exactly 27 higher
   * (2131363455 − 2131363428 = 27). That offset comes from the fields between them and shifts if
   * one is added.
   */
  public static final int maxDiscountLayout = 2131363428;

  public static final int maxDiscountPrice = 2131363429;

  public static final int maxPrice = 2131363430;

  public static final int maxPriceLayout = 2131363431;

  public static final int menuArrow = 2131363432;

  public static final int menuBadgeText = 2131363433;

  public static final int menuButton = 2131363434;

  public static final int menuFaqItemStaticText = 2131363435;

  public static final int menuFragmentItemNavigationList = 2131363436;

  public static final int menuFragmentPDReferralContainer = 2131363437;

  public static final int menuFragmentProfileAreaContainer = 2131363438;

  public static final int menuFragmentReferralContainer = 2131363439;

  public static final int menuItemImageView = 2131363440;

  public static final int menuItemParent = 2131363441;

  public static final int menuItemTextView = 2131363442;

  public static final int menuRideHistoryItemArrow = 2131363443;

  public static final int menuRideHistoryItemIcon = 2131363444;

  public static final int menuRideHistoryItemPrebookContainer = 2131363445;

  public static final int menuRideHistoryItemText = 2131363446;

  public static final int menuUnreadText = 2131363447;

  public static final int menuloyaltyItemStaticText = 2131363448;

  public static final int message = 2131363449;

  public static final int middle = 2131363454;

  /**
   * minDiscountLayout is maxDiscountLayout + 27; minRecyclerView then follows at 2131363459 and
   * breaks any pattern.
   */
  public static final int minDiscountLayout = 2131363455;

  public static final int minDiscountPrice = 2131363456;

  public static final int minPrice = 2131363457;

  public static final int minPriceLayout = 2131363458;

  public static final int minRecyclerView = 2131363459;

  public static final int mini = 2131363460;

  public static final int minutesRemainsTextView = 2131363461;

  /**
   * midera_activity_root, midera_enabled and midera_result_view hold 2131363462 to 2131363464.
   */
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
   * The mtrl_ fields from mtrl_anchor_parent to mtrl_view_tag_bottom_padding hold 2131363475 to
   * 2131363497 with no gap: twenty-three fields.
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

  public static final int myLocationCard = 2131363499;

  public static final int myLocationComponentFloatingActionButton = 2131363500;

  public static final int myLocationComponentProgressBar = 2131363501;

  public static final int myLocationComponentView = 2131363502;

  public static final int nav_controller_view_tag = 2131363503;

  public static final int nav_host_fragment = 2131363504;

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

  public static final int npsExtraQuestionCancelButton = 2131363540;

  public static final int npsExtraQuestionSubmitButton = 2131363541;

  public static final int npsExtraQuestionTextInput = 2131363542;

  public static final int npsExtraQuestionTextInputContainer = 2131363543;

  public static final int npsExtraQuestionTitle = 2131363544;

  public static final int nps_extra_question = 2131363545;

  public static final int off = 2131363547;

  public static final int official_price = 2131363549;

  public static final int on = 2131363550;

  public static final int onTouch = 2131363551;

  public static final int onboardingContent = 2131363552;

  public static final int onboardingTutorialBottomSubtitle = 2131363553;

  public static final int onboardingTutorialBottomTitle = 2131363554;

  public static final int onboardingTutorialButton = 2131363555;

  public static final int onboardingTutorialImage = 2131363556;

  public static final int onboardingTutorialMainTitle = 2131363557;

  public static final int onboardingTutorialTopTitle = 2131363558;

  /**
   * The open… fields from openCancelPrebookScreen to openWebViewScreen hold 2131363559 to
   * 2131363589: thirty-one fields on thirty-one consecutive values.
   */
  public static final int openCancelPrebookScreen = 2131363559;

  public static final int openCancelRideDialog = 2131363560;

  public static final int openCancellationRideReason = 2131363561;

  public static final int openCancellationRideReasonInfo = 2131363562;

  public static final int openFaqQuestionScreen = 2131363563;

  public static final int openFaqSubcategoryScreen = 2131363564;

  public static final int openLoyaltyConfirmPurchase = 2131363565;

  public static final int openLoyaltyFAQ = 2131363566;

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

  /**
   * optional_update_view (2131363601) is 12 above openWebViewScreen (2131363589).
   */
  public static final int optional_update_view = 2131363601;

  public static final int originAddressTextView = 2131363602;

  public static final int originComposableView = 2131363603;

  public static final int originImageView = 2131363604;

  public static final int originMenuRow = 2131363605;

  public static final int originPin = 2131363606;

  public static final int originPinImageView = 2131363607;

  public static final int originRequestTopPartBackground = 2131363608;

  public static final int originTooltipViewOverlay = 2131363611;

  public static final int originTopGuide = 2131363612;

  public static final int origin_selection_view = 2131363614;

  public static final int origin_suggestion_tooltip_icon = 2131363615;

  public static final int origin_suggestion_tooltip_text = 2131363616;

  public static final int outline = 2131363617;

  public static final int outward = 2131363618;

  public static final int oval = 2131363619;

  public static final int packed = 2131363620;

  public static final int pageRetryBtn = 2131363621;

  public static final int page_title = 2131363622;

  public static final int parallax = 2131363623;

  public static final int parent = 2131363624;

  public static final int parentPanel = 2131363626;

  public static final int parentRelative = 2131363627;

  public static final int parent_matrix = 2131363628;

  /**
   * passengerCountButtonMinus through passengerCountTitleTextView hold 2131363629 to 2131363642:
   * fourteen consecutive values. passenger_count_dialog, in underscore style, sits at 2131363644.
   */
  public static final int passengerCountButtonMinus = 2131363629;

  public static final int passengerCountButtonPlus = 2131363630;

  public static final int passengerCountHelpChip = 2131363631;

  public static final int passengerCountImagePerson = 2131363632;

  public static final int passengerCountItemContainerConstraintLayout = 2131363633;

  public static final int passengerCountItemDiscount = 2131363634;

  public static final int passengerCountItemIcon = 2131363635;

  public static final int passengerCountItemPrice = 2131363636;

  public static final int passengerCountItemTitle = 2131363637;

  public static final int passengerCountListRecyclerView = 2131363638;

  public static final int passengerCountPersonTitle = 2131363639;

  public static final int passengerCountText = 2131363640;

  public static final int passengerCountTextPersonCount = 2131363641;

  public static final int passengerCountTitleTextView = 2131363642;

  public static final int passengerHintText = 2131363643;

  public static final int passenger_count_dialog = 2131363644;

  public static final int password_toggle = 2131363645;

  public static final int path = 2131363646;

  public static final int pathRelative = 2131363647;

  /**
   * pdReferralContainerArrow, pdReferralContainerIsPromotedImage and pdReferralContainerLabelTitle
   * hold 2131363648 to 2131363650. They differ from menuFragmentPDReferralContainer (2131363437),
   * which uses capital PD.
   */
  public static final int pdReferralContainerArrow = 2131363648;

  public static final int pdReferralContainerIsPromotedImage = 2131363649;

  public static final int pdReferralContainerLabelTitle = 2131363650;

  public static final int percent = 2131363653;

  public static final int pickDestination = 2131363654;

  public static final int pickOrigin = 2131363657;

  public static final int pickerLayout = 2131363658;

  public static final int pickupSuggestionBottomView = 2131363659;

  public static final int pickupSuggestionDescription = 2131363660;

  public static final int pickupSuggestionEtaTitleText = 2131363661;

  public static final int pickupSuggestionGuide = 2131363662;

  public static final int pickupSuggestionNewEtaValue = 2131363663;

  public static final int pickupSuggestionNewPriceValue = 2131363664;

  public static final int pickupSuggestionOldPriceIcon = 2131363665;

  public static final int pickupSuggestionOldPriceValue = 2131363666;

  public static final int pickupSuggestionPriceTitle = 2131363667;

  public static final int pickupSuggestionTitleText = 2131363668;

  public static final int pickupSuggestionTopShadow = 2131363669;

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

  public static final int plateCityPart = 2131363683;

  public static final int plateFirstPart = 2131363687;

  public static final int plateNumber = 2131363688;

  public static final int plateOriginPart = 2131363689;

  public static final int plateSecondPart = 2131363693;

  public static final int position = 2131363695;

  public static final int positiveButtonSafety = 2131363696;

  public static final int postLayout = 2131363697;

  public static final int pre_ride_nav_graph = 2131363699;

  public static final int prebookContainer = 2131363700;

  public static final int prebookContainerAvailablePrebookCountText = 2131363701;

  public static final int prebookContainerTimerIcon = 2131363702;

  public static final int prebookDatePickerBackground = 2131363703;

  public static final int prebookReminderContainer = 2131363704;

  public static final int prebook_date_picker_view = 2131363706;

  public static final int prebook_submit_view = 2131363707;

  public static final int prebooked_finding_driver_view = 2131363709;

  public static final int prebooked_ride_cancel_view = 2131363710;

  public static final int prev = 2131363711;

  public static final int priceInfoDescriptionTextView = 2131363715;

  public static final int priceInfoTitleTextView = 2131363717;

  public static final int priceSeparator = 2131363719;

  public static final int primaryButtonLoadingProgressBar = 2131363721;

  public static final int primaryButtonMaterialButton = 2131363722;

  public static final int profileAreaArrow = 2131363723;

  public static final int profileAreaUserFixTitle = 2131363724;

  public static final int profileAreaUserImage = 2131363725;

  public static final int profileAreaUserTitle = 2131363726;

  public static final int profileScreen = 2131363729;

  public static final int profile_nav_graph = 2131363741;

  public static final int progessTextView = 2131363743;

  public static final int progress_circular = 2131363745;

  public static final int progress_horizontal = 2131363746;

  public static final int progressbar_credithistory_loading = 2131363750;

  public static final int progressbar_loadablebutton = 2131363756;

  public static final int progressbar_progressdialog = 2131363758;

  public static final int purchaseHistoryList = 2131363770;

  public static final int purchaseHistoryToolbar = 2131363771;

  public static final int purchaseRetry = 2131363772;

  public static final int push_base_container = 2131363774;

  public static final int push_base_margin_view = 2131363775;

  public static final int question = 2131363791;

  public static final int radial = 2131363797;

  public static final int radio = 2131363798;

  public static final int rateLoyaltyStoreImageView = 2131363806;

  public static final int rateLoyaltyStoreTextView = 2131363807;

  public static final int rateReceiptItemFirst = 2131363808;

  public static final int rateReceiptItemSecond = 2131363809;

  public static final int rateRideDataProgressBar = 2131363810;

  public static final int rateRideDescription = 2131363811;

  public static final int rateRideErrorLayout = 2131363812;

  public static final int rateRideInfoAccessibilityRateView = 2131363813;

  public static final int rateRideInfoDescription = 2131363814;

  public static final int rateRideInfoLoyaltyStoreContainer = 2131363815;

  public static final int rateRideInfoRateTripView = 2131363816;

  public static final int rateRideInfoSafetyFab = 2131363817;

  public static final int rateRideInfoToolbar = 2131363818;

  public static final int rateRideList = 2131363819;

  public static final int rateRideProgress = 2131363820;

  public static final int rateRideQuestion = 2131363821;

  public static final int rateRideRate = 2131363822;

  public static final int rateRideRetryLayout = 2131363823;

  public static final int rateRideSwipeParentLayout = 2131363824;

  public static final int rateRideTip = 2131363825;

  public static final int rateRideTipTooltipView = 2131363826;

  public static final int rate_nav_graph = 2131363827;

  public static final int rate_ride = 2131363829;

  public static final int rate_ride_info = 2131363830;

  public static final int ratingCommentLayout = 2131363831;

  public static final int ratingCommentTextInput = 2131363832;

  public static final int rating_v1_body = 2131363833;

  public static final int rating_v1_frame = 2131363834;

  public static final int rating_v1_icon = 2131363835;

  public static final int rating_v1_image = 2131363836;

  public static final int rating_v1_message = 2131363837;

  /**
   * rating_v1_star fields follow text order: star1 2131363838, star10 2131363839, star2
   * 2131363840, and so on up to star9 2131363847. A star count n cannot be turned into a field by
   * adding n − 1 to star1; for n = 2 that gives star10.
   */
  public static final int rating_v1_star1 = 2131363838;

  public static final int rating_v1_star10 = 2131363839;

  public static final int rating_v1_star2 = 2131363840;

  public static final int rating_v1_star3 = 2131363841;

  public static final int rating_v1_star4 = 2131363842;

  public static final int rating_v1_star5 = 2131363843;

  public static final int rating_v1_star6 = 2131363844;

  public static final int rating_v1_star7 = 2131363845;

  public static final int rating_v1_star8 = 2131363846;

  /**
   * rating_v1_star9 holds the largest of the ten star values, 2131363847 = star1 + 9.
   */
  public static final int rating_v1_star9 = 2131363847;

  public static final int rating_v1_star_body = 2131363848;

  public static final int rating_v1_submit = 2131363849;

  public static final int rating_v1_submit_margin = 2131363850;

  public static final int rating_v1_submit_native = 2131363851;

  public static final int rating_v1_title = 2131363852;

  public static final int receiptBottomSheet = 2131363854;

  public static final int receiptImagePayIcon = 2131363855;

  public static final int receiptLayoutRoot = 2131363856;

  public static final int receiptRecyclerItems = 2131363857;

  public static final int receiptTextTitle = 2131363858;

  public static final int receiptViewSeparate = 2131363859;

  public static final int rectangle = 2131363860;

  public static final int rectangles = 2131363861;

  public static final int recyclerview_credithistory = 2131363864;

  public static final int redeem_screen_destination = 2131363884;

  public static final int referralContainerImage = 2131363885;

  public static final int referralContainerReferralArrow = 2131363886;

  public static final int referralContainerReferralLabel = 2131363887;

  public static final int referral_screen = 2131363889;

  public static final int regularFavoriteItemAddress = 2131363897;

  public static final int regularFavoriteItemDelete = 2131363898;

  public static final int regularFavoriteItemIcon = 2131363899;

  public static final int regularFavoriteItemTitle = 2131363900;

  public static final int rejectPickupSuggestionButton = 2131363901;

  public static final int relativeLayout = 2131363902;

  public static final int reminderRideDescription = 2131363907;

  public static final int remoteMessageCard = 2131363908;

  public static final int removeFavoriteDescription = 2131363909;

  public static final int removeFavoriteHandleBottomSheetIcon = 2131363910;

  public static final int removeFavoriteNegative = 2131363911;

  public static final int removeFavoritePositive = 2131363912;

  public static final int removeFavoriteTitle = 2131363913;

  public static final int requestDescriptionDescription = 2131363914;

  public static final int requestDescriptionInputLayout = 2131363915;

  public static final int requestDescriptionSubmitButton = 2131363916;

  public static final int requestDescriptionTextInput = 2131363917;

  public static final int requestDescriptionTitleIcon = 2131363918;

  public static final int requestDescriptionTitleText = 2131363919;

  public static final int requestTopPartBackground = 2131363920;

  public static final int request_is_default = 2131363921;

  public static final int restart = 2131363924;

  public static final int retryButton = 2131363926;

  public static final int retryButtonContainer = 2131363927;

  public static final int retryImage = 2131363928;

  public static final int retryView = 2131363929;

  public static final int returnToOriginLayout = 2131363931;

  public static final int reverse = 2131363932;

  public static final int reverseSawtooth = 2131363933;

  public static final int reward_confirmation_screen = 2131363938;

  public static final int reward_nav_graph = 2131363939;

  public static final int reward_screen_destination = 2131363940;

  /**
   * velbeTixCallButton, velbeTixList and velbeTixScreen hold 2131363942 to 2131363944, 4 above
   * reward_screen_destination (2131363940).
   */
  public static final int velbeTixCallButton = 2131363942;

  public static final int velbeTixList = 2131363943;

  public static final int velbeTixScreen = 2131363944;

  public static final int rideDateTimeTextView = 2131363945;

  public static final int rideDestinationChangeAlertText = 2131363946;

  public static final int rideDestinationChangeAlertTextContainer = 2131363947;

  public static final int rideDestinationsConfirm = 2131363948;

  public static final int rideDestinationsRecyclerView = 2131363949;

  public static final int rideEditDestinationItemButton = 2131363950;

  public static final int rideHistoryDetailsScreen = 2131363952;

  public static final int rideHistoryScreen = 2131363959;

  public static final int rideNewsContainer = 2131363961;

  public static final int rideNewsDescription = 2131363962;

  public static final int rideNewsImage = 2131363963;

  public static final int rideNewsMoreInfoText = 2131363964;

  public static final int rideNewsTitle = 2131363965;

  /**
   * The lower-case torvaVex… fields from torvaVexBottomCardView to torvaVexWelcomeViewPager hold
   * 2131363966 to 2131364100 with no gap: 135 fields on 135 consecutive values.
   */
  public static final int torvaVexBottomCardView = 2131363966;

  public static final int torvaVexBottomContainer = 2131363967;

  public static final int torvaVexBottomLayout = 2131363968;

  public static final int torvaVexCreditContainer = 2131363969;

  public static final int torvaVexCreditContainerCreditText = 2131363970;

  public static final int torvaVexCreditContainerCreditTitle = 2131363971;

  public static final int torvaVexCreditContainerNoCreditPadding = 2131363972;

  public static final int torvaVexDisclaimerDescription = 2131363973;

  public static final int torvaVexDisclaimerIcon = 2131363974;

  public static final int torvaVexDisclaimerTitle = 2131363975;

  public static final int torvaVexEditDestinationsApproveLayout = 2131363976;

  public static final int torvaVexEditDestinationsApproveText = 2131363977;

  public static final int torvaVexEditDestinationsBackButton = 2131363978;

  public static final int torvaVexEditDestinationsList = 2131363979;

  public static final int torvaVexFailedContainer = 2131363980;

  public static final int torvaVexFailedDescriptionText = 2131363981;

  public static final int torvaVexFailedImage = 2131363982;

  public static final int torvaVexFailedTitleText = 2131363983;

  public static final int torvaVexFixedContainer = 2131363984;

  public static final int torvaVexGestureRootLayout = 2131363985;

  public static final int torvaVexGuideAcceptButton = 2131363986;

  public static final int torvaVexGuideDisclaimerContainer = 2131363987;

  public static final int torvaVexGuideIcon = 2131363988;

  public static final int torvaVexGuideItemIcon = 2131363989;

  public static final int torvaVexGuideItemTitle = 2131363990;

  public static final int torvaVexGuideLayout = 2131363991;

  public static final int torvaVexGuideRecyclerView = 2131363992;

  public static final int torvaVexGuideTitle = 2131363993;

  public static final int torvaVexHeaderBackButton = 2131363994;

  public static final int torvaVexHeaderContainer = 2131363995;

  public static final int torvaVexHorizontalLoadedLayout = 2131363996;

  public static final int torvaVexHorizontalLoadingCarImage = 2131363997;

  public static final int torvaVexHorizontalLoadingShimmer = 2131363998;

  public static final int torvaVexHorizontalServiceList = 2131363999;

  public static final int torvaVexIncreaseCreditButton = 2131364000;

  public static final int torvaVexItemCategoryList = 2131364001;

  public static final int torvaVexItemCategoryTitle = 2131364002;

  public static final int torvaVexItemGuideImage = 2131364003;

  public static final int torvaVexItemLoadingCarImage = 2131364004;

  public static final int torvaVexItemLoadingCategory = 2131364005;

  public static final int torvaVexItemLoadingServiceCategoryName = 2131364006;

  public static final int torvaVexItemLoadingShimmer = 2131364007;

  public static final int torvaVexItemRootView = 2131364008;

  /**
   * torvaVexItemSelected… and torvaVexItemUnSelected… fields sit in separate runs sorted by name.
   * Pairs like torvaVexItemSelectedCurrency (2131364009) and torvaVexItemUnSelectedCurrency
   * (2131364021) are 12 apart, and no fixed offset links the others.
   */
  public static final int torvaVexItemSelectedCurrency = 2131364009;

  public static final int torvaVexItemSelectedPassengerCount = 2131364010;

  public static final int torvaVexItemSelectedPassengerCountText = 2131364011;

  public static final int torvaVexItemSelectedPriceWithDiscount = 2131364012;

  public static final int torvaVexItemSelectedRealPrice = 2131364013;

  public static final int torvaVexItemSelectedSubtitle = 2131364014;

  public static final int torvaVexItemUnAvailableCarImage = 2131364015;

  public static final int torvaVexItemUnAvailableCategory = 2131364016;

  public static final int torvaVexItemUnAvailableItemUnaAvailableTextView = 2131364017;

  public static final int torvaVexItemUnAvailableServiceCategoryName = 2131364018;

  public static final int torvaVexItemUnSelectedCarImage = 2131364019;

  public static final int torvaVexItemUnSelectedCarImageView = 2131364020;

  public static final int torvaVexItemUnSelectedCurrency = 2131364021;

  public static final int torvaVexItemUnSelectedPassengerCount = 2131364022;

  public static final int torvaVexItemUnSelectedPassengerCountText = 2131364023;

  public static final int torvaVexItemUnSelectedPassengerShareTextView = 2131364024;

  public static final int torvaVexItemUnSelectedPriceWithDiscount = 2131364025;

  public static final int torvaVexItemUnSelectedRealPrice = 2131364026;

  public static final int torvaVexItemUnSelectedRootView = 2131364027;

  public static final int torvaVexItemUnSelectedServiceCategoryName = 2131364028;

  public static final int torvaVexItemUnSelectedSubTitleTextView = 2131364029;

  public static final int torvaVexItemUnSelectedSubtitle = 2131364030;

  public static final int torvaVexItemUnSelectedTitleTextView = 2131364031;

  public static final int torvaVexPreBookDate = 2131364032;

  public static final int torvaVexPreBookDivider = 2131364033;

  public static final int torvaVexPreBookTitle = 2131364034;

  public static final int torvaVexPrebookButton = 2131364035;

  public static final int torvaVexRequestButtonContainer = 2131364036;

  public static final int torvaVexRequestDescriptionDescription = 2131364037;

  public static final int torvaVexRequestDescriptionInputLayout = 2131364038;

  public static final int torvaVexRequestDescriptionTextInput = 2131364039;

  public static final int torvaVexRetryButton = 2131364040;

  public static final int torvaVexScreenRootView = 2131364041;

  public static final int torvaVexSelected = 2131364042;

  public static final int torvaVexSelectedItemCarImageView = 2131364043;

  public static final int torvaVexSelectedItemCardView = 2131364044;

  public static final int torvaVexSelectedItemGuideImageView = 2131364045;

  public static final int torvaVexSelectedItemPassengerShareTextView = 2131364046;

  public static final int torvaVexSelectedItemRootView = 2131364047;

  public static final int torvaVexSelectedItemSubTitleTextView = 2131364048;

  public static final int torvaVexSelectedItemTitleTextView = 2131364049;

  public static final int torvaVexSelectedServiceCategoryName = 2131364050;

  public static final int torvaVexSeparator = 2131364051;

  public static final int torvaVexServiceCategoryContainer = 2131364052;

  public static final int torvaVexServiceCategoryLayout = 2131364053;

  public static final int torvaVexServiceItemImage = 2131364054;

  public static final int torvaVexServiceRecyclerView = 2131364055;

  public static final int torvaVexSettingOptionAddDestination = 2131364056;

  public static final int torvaVexSettingOptionAddDestinationImage = 2131364057;

  public static final int torvaVexSettingOptionAddDestinationText = 2131364058;

  public static final int torvaVexSettingOptionFirstDivider = 2131364059;

  public static final int torvaVexSettingOptionHandleImage = 2131364060;

  public static final int torvaVexSettingOptionRecycler = 2131364061;

  public static final int torvaVexSettingOptionReverseOriginText = 2131364062;

  /**
   * torvaVexSettingOptionRoundBullet1 to RoundBullet4 hold 2131364063 to 2131364066, so the suffix
   * order and the value order match here.
   */
  public static final int torvaVexSettingOptionRoundBullet1 = 2131364063;

  public static final int torvaVexSettingOptionRoundBullet2 = 2131364064;

  public static final int torvaVexSettingOptionRoundBullet3 = 2131364065;

  public static final int torvaVexSettingOptionRoundBullet4 = 2131364066;

  public static final int torvaVexSettingOptionRoundButtonImage = 2131364067;

  public static final int torvaVexSettingOptionRoundImage = 2131364068;

  public static final int torvaVexSettingOptionRoundLayout = 2131364069;

  public static final int torvaVexSettingOptionRoundSwitch = 2131364070;

  public static final int torvaVexSettingOptionRoundSwitchLayout = 2131364071;

  public static final int torvaVexSettingOptionSecondDivider = 2131364072;

  public static final int torvaVexSettingOptionStopTime = 2131364073;

  public static final int torvaVexSettingOptionSubmit = 2131364074;

  public static final int torvaVexSettingOptionTimer = 2131364075;

  public static final int torvaVexSettingOptionTitle = 2131364076;

  public static final int torvaVexSettingWaitingTimeText = 2131364077;

  public static final int torvaVexSuccessSurgePriceChange = 2131364078;

  public static final int torvaVexSurgeTitle = 2131364079;

  public static final int torvaVexTabLayout = 2131364080;

  public static final int torvaVexTabsText = 2131364081;

  public static final int torvaVexTabsTextHolder = 2131364082;

  public static final int torvaVexUnAvailableItemImageView = 2131364083;

  public static final int torvaVexUnAvailableItemRootView = 2131364084;

  public static final int torvaVexUnAvailableItemTitleTextView = 2131364085;

  public static final int torvaVexVerticalCategoryBackButton = 2131364086;

  public static final int torvaVexVerticalCategoryExpandableLayout = 2131364087;

  public static final int torvaVexVerticalCategoryList = 2131364088;

  public static final int torvaVexVerticalCategoryRootView = 2131364089;

  public static final int torvaVexVerticalCategoryShowServices = 2131364090;

  public static final int torvaVexVerticalCategoryTitle = 2131364091;

  public static final int torvaVexViewPager = 2131364092;

  public static final int torvaVexWelcomeIndicator = 2131364093;

  public static final int torvaVexWelcomeItemDescription = 2131364094;

  public static final int torvaVexWelcomeItemTitle = 2131364095;

  public static final int torvaVexWelcomeLoading = 2131364096;

  public static final int torvaVexWelcomeNext = 2131364097;

  public static final int torvaVexWelcomePrevious = 2131364098;

  public static final int torvaVexWelcomeTitle = 2131364099;

  public static final int torvaVexWelcomeViewPager = 2131364100;

  /**
   * rideQuestionNegativeButton (2131364101) comes directly after the last torvaVex… value
   * (2131364100). The ride… names continue the same run.
   */
  public static final int rideQuestionNegativeButton = 2131364101;

  public static final int rideQuestionPositiveButton = 2131364102;

  public static final int rideQuestionTitleText = 2131364103;

  public static final int rideQuestionView = 2131364104;

  public static final int rideRatingDriverCard = 2131364105;

  public static final int rideReceiptOverlayView = 2131364106;

  public static final int rideReceiptViewHandler = 2131364107;

  public static final int rideRequestButton = 2131364108;

  public static final int rideSafetyBottomSheet = 2131364111;

  public static final int rideSettingBottomSheetLayout = 2131364112;

  /**
   * welbeNiaBottomSheet (2131364114) sits between rideSettingBottomSheetLayout (2131364112) and
   * rideStatusBottomSheetHeaderImage (2131364115). 2131364113 is unused.
   */
  public static final int welbeNiaBottomSheet = 2131364114;

  public static final int rideStatusBottomSheetHeaderImage = 2131364115;

  public static final int rideStatusBottomSheetHeaderText = 2131364116;

  public static final int rideStatusBottomSheetSubmitButton = 2131364117;

  public static final int rideStatusBottomSheetTitleDescription = 2131364118;

  public static final int rideStatusBottomSheetTitleText = 2131364119;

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

  public static final int safetyAlarmArrowIcon = 2131364160;

  public static final int safetyAlarmDescriptionText = 2131364161;

  public static final int safetyAlarmIcon = 2131364162;

  public static final int safetyAlarmQuestionTitle = 2131364163;

  public static final int safetyConfirmationBottomDescription = 2131364165;

  public static final int safetyConfirmationDescription = 2131364166;

  public static final int safetyConfirmationImage = 2131364167;

  public static final int safetyConfirmationSubmit = 2131364168;

  public static final int safetyConfirmationTitle = 2131364169;

  public static final int safetyContactDeleteIcon = 2131364170;

  public static final int safetyContactNameText = 2131364171;

  public static final int safetyContactNumberText = 2131364172;

  public static final int safetyFabCard = 2131364173;

  public static final int safetyFabDotImage = 2131364174;

  public static final int safetyFabText = 2131364175;

  public static final int safetyOptionRadioBtn = 2131364181;

  public static final int safetyOptionTitleText = 2131364182;

  public static final int safetySettingAddNumberBtn = 2131364183;

  public static final int safetySettingAlarmCard = 2131364184;

  public static final int safetySettingContactCardView = 2131364185;

  public static final int safetySettingContactProgress = 2131364186;

  public static final int safetySettingContactsRecycler = 2131364187;

  public static final int safetySettingHowCard = 2131364188;

  public static final int safetySettingHowDescription = 2131364189;

  public static final int safetySettingHowTitle = 2131364190;

  public static final int safetySettingLinearLayout = 2131364191;

  public static final int safetySettingOptionsRecycler = 2131364192;

  public static final int safetySettingRootView = 2131364193;

  public static final int safetySettingScreen = 2131364194;

  public static final int safetySettingScrollView = 2131364195;

  public static final int safetySettingShareArrowIcon = 2131364196;

  public static final int safetySettingShareGroup = 2131364197;

  public static final int safetySettingShareLimitDescription = 2131364198;

  public static final int safetySettingShareLimitDescriptionDivider = 2131364199;

  public static final int safetySettingShareTitleText = 2131364200;

  public static final int safetySettingToolbar = 2131364201;

  public static final int safetyShareBottomSheetHandle = 2131364202;

  public static final int safetyV3SafetyFab = 2131364203;

  public static final int safetyWithShareDivider = 2131364206;

  public static final int safetyWithShareSafetyLayout = 2131364207;

  public static final int safetyWithShareShareLayout = 2131364208;

  public static final int safetyWithShareTitle = 2131364209;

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
   * screenBirthDayDatePicker (2131364221) and screenDorviRa (2131364222) come just before the
   * screenLoyalty… fields, which run without a gap from 2131364223 to 2131364236.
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

  public static final int screen_prebook_reminder = 2131364237;

  public static final int scrollIndicatorDown = 2131364239;

  public static final int scrollIndicatorUp = 2131364240;

  public static final int scrollView = 2131364241;

  public static final int scrollView2 = 2131364242;

  public static final int scrollable = 2131364244;

  /**
   * The search… fields from searchBackgroundView (2131364249) to search_voice_btn (2131364299)
   * span 51 values but hold 50 fields. The one gap is 2131364290, between search_button and
   * search_close_btn.
   */
  public static final int searchBackgroundView = 2131364249;

  public static final int searchBarContainer = 2131364250;

  public static final int searchBarProgress = 2131364251;

  public static final int searchBarSearchIcon = 2131364252;

  public static final int searchBarVoiceIcon = 2131364253;

  public static final int searchContainersearchBox = 2131364254;

  public static final int searchFullScreenChooseOnMapLayout = 2131364255;

  public static final int searchFullScreenCurrentLocationDividerView = 2131364256;

  public static final int searchFullScreenCurrentLocationGroup = 2131364257;

  public static final int searchFullScreenCurrentLocationImage = 2131364258;

  public static final int searchFullScreenCurrentLocationLayout = 2131364259;

  public static final int searchFullScreenCurrentLocationLayoutLoading = 2131364260;

  public static final int searchFullScreenDestinationBox = 2131364261;

  public static final int searchFullScreenDividerView = 2131364262;

  public static final int searchFullScreenFavoriteSearch = 2131364263;

  public static final int searchFullScreenItemDistanceText = 2131364264;

  public static final int searchFullScreenItemIcon = 2131364265;

  public static final int searchFullScreenItemSubTitleText = 2131364266;

  public static final int searchFullScreenItemTitleText = 2131364267;

  public static final int searchFullScreenNestedScrollView = 2131364268;

  public static final int searchFullScreenNoResultAdviceText = 2131364269;

  public static final int searchFullScreenNoResultGroup = 2131364270;

  public static final int searchFullScreenNoResultImage = 2131364271;

  public static final int searchFullScreenNoResultText = 2131364272;

  public static final int searchFullScreenOriginDestinationBullet2 = 2131364273;

  public static final int searchFullScreenResultRecycler = 2131364274;

  public static final int searchFullScreenTitle = 2131364275;

  public static final int searchFullScreenWrapperOriginDestination = 2131364276;

  public static final int searchGuideLineBase = 2131364277;

  public static final int searchNoResultDescription = 2131364278;

  public static final int searchNoResultLayout = 2131364279;

  public static final int searchPinImageView = 2131364280;

  public static final int searchRecyclerView = 2131364281;

  public static final int searchScreenBackButton = 2131364282;

  public static final int searchScreenBoxBackground = 2131364283;

  public static final int searchScreenInput = 2131364284;

  public static final int searchScreenMenuButton = 2131364285;

  public static final int searchTitleText = 2131364286;

  public static final int search_badge = 2131364287;

  public static final int search_bar = 2131364288;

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

  public static final int secondPart = 2131364300;

  public static final int secondaryButtonLoadingProgressBar = 2131364301;

  public static final int secondaryButtonMaterialButton = 2131364302;

  public static final int secondsRemainsTextView = 2131364303;

  public static final int selectDateTextView = 2131364304;

  public static final int selectDestinationBack = 2131364305;

  public static final int selectDestinationBottomGuide = 2131364306;

  public static final int selectDestinationButton = 2131364307;

  public static final int selectDestinationCarpoolButtonLayout = 2131364308;

  public static final int selectDestinationFirstFavoriteButton = 2131364309;

  public static final int selectDestinationLocationsGroup = 2131364310;

  public static final int selectDestinationRoot = 2131364311;

  public static final int selectDestinationSecondFavoriteButton = 2131364312;

  public static final int selectDestinationThirdFavoriteButton = 2131364313;

  public static final int selectDestinationTooltipView = 2131364314;

  public static final int selectOriginBack = 2131364315;

  public static final int selectOriginBackground = 2131364316;

  public static final int selectOriginButton = 2131364317;

  public static final int selectOriginMyLocation = 2131364318;

  public static final int selectOriginRoot = 2131364319;

  public static final int selectOriginSafetyV3Section = 2131364320;

  public static final int selectOriginSearchBox = 2131364321;

  public static final int selectOriginSubmit = 2131364322;

  public static final int selectOriginTooltip = 2131364323;

  public static final int selectOriginTooltipView = 2131364324;

  public static final int selectSearchButton = 2131364325;

  public static final int select_destination_pre_ride_view = 2131364328;

  public static final int select_destination_view = 2131364329;

  public static final int select_dialog_listview = 2131364330;

  public static final int select_favorite_icon_dialog = 2131364331;

  public static final int select_new_destination_view = 2131364336;

  public static final int select_origin_pre_ride_view = 2131364338;

  public static final int selected = 2131364342;

  public static final int selectedDateTextView = 2131364343;

  public static final int selectedTorvaVexItemRootView = 2131364344;

  public static final int selectedTorvaVexTabs = 2131364345;

  public static final int selection_type = 2131364346;

  public static final int sendTicketScreen = 2131364348;

  public static final int serviceCategoryRecyclerView = 2131364359;

  public static final int settings_screen = 2131364361;

  public static final int shareRide = 2131364363;

  public static final int shareRideListScreen = 2131364364;

  public static final int shareRideReminderSettingScreen = 2131364365;

  public static final int shareSafetyArrowIcon = 2131364366;

  public static final int shareSafetyDescriptionText = 2131364367;

  public static final int shareSafetyTitleText = 2131364368;

  /**
   * The shimmerSearchFullScreenItem… fields (2131364369–2131364371) come before the
   * shimmerSearchItem… fields (2131364372–2131364374), since "F" sorts before "I".
   */
  public static final int shimmerSearchFullScreenItemIcon = 2131364369;

  public static final int shimmerSearchFullScreenItemSubTitleText = 2131364370;

  public static final int shimmerSearchFullScreenItemTitleText = 2131364371;

  public static final int shimmerSearchItemDescriptionTextView = 2131364372;

  public static final int shimmerSearchItemIconImageView = 2131364373;

  public static final int shimmerSearchItemShortAddressTextView = 2131364374;

  public static final int shortcut = 2131364375;

  public static final int shortcuts = 2131364376;

  public static final int showCustom = 2131364377;

  public static final int showHome = 2131364378;

  public static final int showTitle = 2131364379;

  public static final int show_ride_preview_guide_dialog = 2131364380;

  public static final int signUpBirthDateContainer = 2131364383;

  public static final int signUpBirthDateImageView = 2131364384;

  public static final int signUpBirthDateTextView = 2131364385;

  public static final int signUpBirthDateTitleTextView = 2131364386;

  public static final int signUpButton = 2131364387;

  public static final int signUpDescTextView = 2131364389;

  public static final int signUpFemaleRadioButton = 2131364390;

  public static final int signUpGenderRadioGroup = 2131364391;

  public static final int signUpMaleRadioButton = 2131364392;

  public static final int signUpPolicyTextView = 2131364394;

  public static final int signup_view = 2131364408;

  public static final int sin = 2131364410;

  public static final int slide = 2131364412;

  public static final int sliding_pane_detail_container = 2131364413;

  public static final int sliding_pane_layout = 2131364414;

  public static final int small_icon = 2131364415;

  /**
   * The evvoMex… fields hold 2131364416 to 2131364450 with no gap: thirty-five fields.
   * evvomexListHeaderItemContainer and evvomexListHeaderItemText use a lower-case m, so they are
   * different identifiers and sit later at 2131364462 and 2131364463.
   */
  public static final int evvoMexAddDescText = 2131364416;

  public static final int evvoMexAddDestButton = 2131364417;

  public static final int evvoMexAddDestDivider = 2131364418;

  public static final int evvoMexAddFavoriteContainer = 2131364419;

  public static final int evvoMexAddItemLayout = 2131364420;

  public static final int evvoMexAddText = 2131364421;

  public static final int evvoMexBottomShadow = 2131364422;

  public static final int evvoMexBottomSheetScreenLayout = 2131364423;

  public static final int evvoMexConfirmDestinationButton = 2131364424;

  public static final int evvoMexContainer = 2131364425;

  public static final int evvoMexContentContainer = 2131364426;

  public static final int evvoMexErrorRetryButton = 2131364427;

  public static final int evvoMexFavoriteListArrow = 2131364428;

  public static final int evvoMexFavoriteListIcon = 2131364429;

  public static final int evvoMexHandle = 2131364430;

  public static final int evvoMexHeader = 2131364431;

  public static final int evvoMexHeaderBack = 2131364432;

  public static final int evvoMexHeaderShadow = 2131364433;

  public static final int evvoMexListFavoriteItemOrigin = 2131364434;

  public static final int evvoMexListItemArrow = 2131364435;

  public static final int evvoMexListItemDestinationText = 2131364436;

  public static final int evvoMexListItemFromText = 2131364437;

  public static final int evvoMexListItemIcon = 2131364438;

  public static final int evvoMexListItemOriginText = 2131364439;

  public static final int evvoMexListItemRidePriceText = 2131364440;

  public static final int evvoMexListItemRideServiceText = 2131364441;

  public static final int evvoMexListItemServiceBox = 2131364442;

  public static final int evvoMexListItemToText = 2131364443;

  public static final int evvoMexNavHost = 2131364444;

  public static final int evvoMexRecycler = 2131364445;

  public static final int evvoMexSearchComponent = 2131364446;

  public static final int evvoMexShimmer = 2131364447;

  public static final int evvoMexShimmerListItemFromText = 2131364448;

  public static final int evvoMexShimmerListItemIcon = 2131364449;

  public static final int evvoMexShimmerListItemToText = 2131364450;

  /**
   * smart_preview_bottom_sheet through smart_preview_nav_graph hold 2131364451 to 2131364455,
   * straight after evvoMexShimmerListItemToText (2131364450).
   */
  public static final int smart_preview_bottom_sheet = 2131364451;

  public static final int smart_preview_container = 2131364452;

  public static final int smart_preview_error_fragment = 2131364453;

  public static final int smart_preview_fragment = 2131364454;

  public static final int smart_preview_nav_graph = 2131364455;

  /**
   * evvomexListHeaderItemContainer (2131364462) is 7 above smart_preview_nav_graph (2131364455).
   */
  public static final int evvomexListHeaderItemContainer = 2131364462;

  public static final int evvomexListHeaderItemText = 2131364463;

  public static final int snackbar_action = 2131364464;

  public static final int snackbar_text = 2131364465;

  public static final int software = 2131364468;

  public static final int spaceShipBadgeIcon = 2131364469;

  public static final int spaceShipBadgePoint = 2131364470;

  public static final int spaceShipLayout = 2131364471;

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

  public static final int submitButton = 2131364509;

  public static final int submitPrebookCancelationDescription = 2131364510;

  public static final int submitPrebookCancelationTitle = 2131364511;

  public static final int submitPrebookDate = 2131364512;

  public static final int submitPrebookDestination = 2131364513;

  public static final int submitPrebookDivider = 2131364514;

  public static final int submitPrebookEstimatedPrice = 2131364515;

  public static final int submitPrebookEstimatedPriceDescription = 2131364516;

  public static final int submitPrebookEstimatedPriceTitle = 2131364517;

  public static final int submitPrebookFancytoolbar = 2131364518;

  public static final int submitPrebookOrigin = 2131364519;

  public static final int submitPrebookPlaceLayout = 2131364520;

  public static final int submitPrebookSubmit = 2131364521;

  public static final int submit_area = 2131364522;

  public static final int suggestedReplyButton = 2131364524;

  public static final int suggestedReplyList = 2131364525;

  public static final int suggestedReplyShadowLayout = 2131364526;

  public static final int suggestedReplyTitle = 2131364528;

  public static final int super_app_view = 2131364529;

  public static final int support_button = 2131364531;

  public static final int surgeCardView = 2131364532;

  public static final int surgeChevronImage = 2131364533;

  public static final int surgeDescriptionTextView = 2131364534;

  public static final int surgeGotItButton = 2131364535;

  public static final int surgeIconImageView = 2131364537;

  public static final int surgeLevelImage = 2131364538;

  public static final int surgeMoreInfoButton = 2131364539;

  public static final int surgePriceChangeDescText = 2131364540;

  public static final int surgePriceChangeImage = 2131364541;

  public static final int surgePriceChangeMoreInfoButton = 2131364542;

  public static final int surgePriceChangeNotifyMeButton = 2131364543;

  public static final int surgePriceChangeSecondaryDescText = 2131364544;

  public static final int surgePriceChangeTitleText = 2131364545;

  public static final int surgePriceDownSuccessImage = 2131364546;

  public static final int surgePriceDownSuccessText = 2131364547;

  public static final int surgeTitleTextViewa = 2131364548;

  public static final int surge_price_change_screen_description = 2131364549;

  public static final int surge_screen_destination = 2131364558;

  public static final int swap = 2131364559;

  public static final int swipeRateTripView = 2131364560;

  public static final int swipeRateTripViewSwipeableIcon = 2131364561;

  public static final int tabMode = 2131364563;

  public static final int tac_bottom_sheet = 2131364568;

  /**
   * The tag_ fields from tag_accessibility_actions to tag_window_insets_animation_callback hold
   * 2131364569 to 2131364581: thirteen consecutive values.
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

  public static final int textReasonButton = 2131364595;

  public static final int textSpacerNoButtons = 2131364596;

  public static final int textSpacerNoTitle = 2131364597;

  /**
   * textView10 (2131364601) and textView11 (2131364602) come before textView6 (2131364607),
   * textView7 and textView8, because "1" sorts before "6". Suffix 7 is 2131364608, not textView6 +
   * 1 in any planned sense.
   */
  public static final int textView10 = 2131364601;

  public static final int textView11 = 2131364602;

  public static final int textView6 = 2131364607;

  public static final int textView7 = 2131364608;

  public static final int textView8 = 2131364609;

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

  /**
   * The textview_ fields are spread widely: textview_credithistoryitem_amount (2131364652) is 24
   * above textinput_suffix_text (2131364628), and textview_loadablebutton (2131364700) is 33 above
   * textview_fancytoolbar_title (2131364667).
   */
  public static final int textview_credithistoryitem_amount = 2131364652;

  public static final int textview_credithistoryitem_date = 2131364653;

  public static final int textview_credithistoryitem_title = 2131364654;

  public static final int textview_dialog_description = 2131364656;

  public static final int textview_dialog_title = 2131364658;

  public static final int textview_fancytoolbar_menu = 2131364666;

  public static final int textview_fancytoolbar_title = 2131364667;

  public static final int textview_loadablebutton = 2131364700;

  public static final int textview_progressdialog_description = 2131364730;

  /**
   * textview_tapcretry (2131364828) is 98 above textview_progressdialog_description (2131364730),
   * the widest gap in the class so far.
   */
  public static final int textview_tapcretry = 2131364828;

  public static final int textview_tutorialview_description = 2131364841;

  public static final int textview_tutorialview_guide = 2131364842;

  /**
   * texview_datepickeritem (2131364848) is spelled without the second t. Readers must use this
   * spelling, because a textview_datepickeritem name does not exist in this class.
   */
  public static final int texview_datepickeritem = 2131364848;

  public static final int thinWorm = 2131364852;

  public static final int ticketMainScreen = 2131364853;

  public static final int ticketMessageListDetails = 2131364854;

  public static final int ticketMessagesScreen = 2131364855;

  public static final int time = 2131364857;

  public static final int timerLayout = 2131364858;

  public static final int tipCancelButton = 2131364860;

  public static final int tipCancelProgressBar = 2131364861;

  public static final int tipCreditErrorText = 2131364863;

  public static final int tipCreditInCreaseAmount = 2131364864;

  public static final int tipCreditProgressBar = 2131364865;

  public static final int tipDescriptionText = 2131364868;

  public static final int tipEdittext = 2131364870;

  public static final int tipReject = 2131364871;

  public static final int tipSubmit = 2131364872;

  public static final int tipTextinputlayout = 2131364873;

  public static final int tipTitleText = 2131364875;

  public static final int title = 2131364877;

  public static final int titleDividerNoCustom = 2131364881;

  public static final int titleImageView = 2131364882;

  public static final int titleTextView = 2131364884;

  public static final int title_template = 2131364885;

  public static final int toastMessage = 2131364886;

  public static final int toolbar = 2131364888;

  public static final int toolbarLayout = 2131364889;

  public static final int toolbarText = 2131364890;

  public static final int toolbar_back_button = 2131364892;

  public static final int toolbar_edit_destinations = 2131364894;

  public static final int tooltip_nav_up = 2131364898;

  public static final int tooltip_text = 2131364899;

  public static final int top = 2131364901;

  public static final int topDividerView = 2131364902;

  public static final int topGuideTextView = 2131364903;

  public static final int topItemContainer = 2131364904;

  public static final int topPanel = 2131364905;

  public static final int topbarContainer = 2131364906;

  public static final int toperrorsnackbar_imageview_error = 2131364907;

  public static final int toperrorsnackbar_textview_error = 2131364908;

  public static final int totalPrice = 2131364909;

  public static final int totalPriceLayout = 2131364910;

  public static final int touch_outside = 2131364911;

  /**
   * transition_current_scene through transition_transform hold 2131364914 to 2131364918.
   */
  public static final int transition_current_scene = 2131364914;

  public static final int transition_layout_save = 2131364915;

  public static final int transition_position = 2131364916;

  public static final int transition_scene_layoutid_cache = 2131364917;

  public static final int transition_transform = 2131364918;

  public static final int triangle = 2131364919;

  public static final int turnOnGpsHandleDescription = 2131364920;

  public static final int turnOnGpsHandleIcon = 2131364921;

  public static final int turnOnGpsHandleImage = 2131364922;

  public static final int turnOnGpsHandleTitle = 2131364923;

  public static final int turnOnGpsNegative = 2131364924;

  public static final int turnOnGpsPositive = 2131364925;

  public static final int turn_on_gps_dialog = 2131364926;

  public static final int unCertainPriceLayout = 2131364941;

  public static final int unchecked = 2131364942;

  public static final int uniform = 2131364943;

  public static final int unlabeled = 2131364944;

  /**
   * unselectedTorvaVexItemRootView (2131364946) is 602 above selectedTorvaVexItemRootView
   * (2131364344), and separate again from torvaVexItemUnSelectedRootView (2131364027).
   */
  public static final int unselectedTorvaVexItemRootView = 2131364946;

  public static final int up = 2131364947;

  public static final int uploadProfilePictureScreen = 2131364949;

  public static final int urgentRidePriceDialog = 2131364956;

  public static final int useLogo = 2131364964;

  public static final int vertical = 2131364967;

  public static final int verticalCenterGuideline = 2131364968;

  public static final int verticalStrokeView = 2131364970;

  public static final int verticalStrokeViewDown = 2131364971;

  public static final int verticalStrokeViewUp = 2131364972;

  public static final int view = 2131364973;

  public static final int view4 = 2131364975;

  public static final int view5 = 2131364976;

  public static final int view6 = 2131364977;

  public static final int view_cancel_ride_bottomup_background = 2131364980;

  public static final int view_offset_helper = 2131364987;

  public static final int view_submitprebook_placedivider = 2131365002;

  /**
   * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
   * view_tree_view_model_store_owner hold 2131365005 to 2131365007.
   */
  public static final int view_tree_lifecycle_owner = 2131365005;

  public static final int view_tree_saved_state_registry_owner = 2131365006;

  public static final int view_tree_view_model_store_owner = 2131365007;

  /**
   * viewpump_layout_res (2131365011) and viewpump_tag_id (2131365012) are adjacent, 4 above
   * view_tree_view_model_store_owner.
   */
  public static final int viewpump_layout_res = 2131365011;

  public static final int viewpump_tag_id = 2131365012;

  public static final int visible = 2131365013;

  public static final int visible_removing_fragment_view_tag = 2131365014;

  public static final int voucher_dialog = 2131365027;

  public static final int waitingTimeLayout = 2131365028;

  public static final int webViewScreen = 2131365029;

  public static final int wide = 2131365031;

  /**
   * widgetSearchBoxAddressEditText through widgetSearchBoxWrapper hold 2131365032 to 2131365037:
   * six fields on six consecutive values.
   */
  public static final int widgetSearchBoxAddressEditText = 2131365032;

  public static final int widgetSearchBoxCard = 2131365033;

  public static final int widgetSearchBoxPrefixIcon = 2131365034;

  public static final int widgetSearchBoxPrefixText = 2131365035;

  public static final int widgetSearchBoxVoiceIcon = 2131365036;

  public static final int widgetSearchBoxWrapper = 2131365037;

  public static final int widgetSettingDiscountIcon = 2131365038;

  public static final int widgetSettingDiscountText = 2131365039;

  public static final int widgetSettingDiscountView = 2131365040;

  public static final int widgetSettingDivider = 2131365041;

  public static final int widgetSettingOptionBadge = 2131365042;

  public static final int widgetSettingOptionIcon = 2131365043;

  public static final int widgetSettingOptionText = 2131365044;

  public static final int widgetSettingOptionView = 2131365045;

  public static final int widgetStopTimeMinus = 2131365046;

  public static final int widgetStopTimePlus = 2131365047;

  public static final int widgetStopTimeTextSwitcher = 2131365048;

  public static final int withText = 2131365057;

  public static final int withinBounds = 2131365058;

  public static final int worm = 2131365059;

  public static final int wrap = 2131365060;

  public static final int wrap_content = 2131365061;

  public static final int wrapped_composition_tag = 2131365062;

  /**
   * The wrapperOriginDestinationWidget… fields hold 2131365063 to 2131365073 with no gap: eleven
   * fields. The four OriginDestinationBullet fields take 2131365068 to 2131365071 in suffix order.
   */
  public static final int wrapperOriginDestinationWidgetBulletGroup = 2131365063;

  public static final int wrapperOriginDestinationWidgetDestinationBox = 2131365064;

  public static final int wrapperOriginDestinationWidgetDestinationGroup = 2131365065;

  public static final int wrapperOriginDestinationWidgetDestinationIcon = 2131365066;

  public static final int wrapperOriginDestinationWidgetOriginBox = 2131365067;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet1 = 2131365068;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet2 = 2131365069;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet3 = 2131365070;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet4 = 2131365071;

  public static final int wrapperOriginDestinationWidgetOriginGroup = 2131365072;

  public static final int wrapperOriginDestinationWidgetOriginIcon = 2131365073;

  /**
   * This value, 2131365075, is 2 above wrapperOriginDestinationWidgetOriginIcon (2131365073), so
   * 2131365074 is unused.
   */
  public static final int yandex_ads_context = 2131365075;

  /**
   * zero_corner_chip holds the largest value in the class, 2131365076. Integer.MAX_VALUE minus
   * this is 16118571, the room left above it for a positive int literal.
   */
  public static final int zero_corner_chip = 2131365076;
}
