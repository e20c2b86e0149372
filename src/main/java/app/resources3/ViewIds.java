/*
 * Holds a flat table of named int constants, one per identifier, with no methods, state or
 * behaviour of its own. Each field is a static final int set from a literal, so Java treats it as
 * a compile-time constant: any reference elsewhere is copied into the using class as the bare
 * number, and it can serve as a switch case label. Names follow String.compareTo order and values
 * rise strictly down the list, so no two names share a number. Because uses hold copies, a changed
 * value reaches other code only once that code is recompiled.
 */
package app.resources3;

/**
 * Declared final, so it cannot be subclassed; every member is a static constant, read through the
 * class name, as in ViewIds.action_bar.
 */
public final class ViewIds {
	/**
	 * The uppercase names come first because String ordering puts 'B' (66) and 'T' (84) ahead of
	 * every lowercase letter, and their values are also the smallest in the table, keeping name
	 * order and value order in step.
	 */
	public static final int BOTTOM_END = 2131361793;
	public static final int BOTTOM_START = 2131361794;
	/**
	 * The jump from BOTTOM_START (2131361794) to TOP_END (2131361828) shows the values are not
	 * contiguous, so one identifier must never be derived by adding an offset to a neighbouring
	 * constant.
	 */
	public static final int TOP_END = 2131361828;
	public static final int TOP_START = 2131361829;
	public static final int accessibility_action_clickable_span = 2131361849;
	/**
	 * The 32 numbered entries, 0 to 31, fill the unbroken range 2131361850 to 2131361881 in text
	 * order, not numeric order: _1 is 2131361851, _10 to _19 take 2131361852 to 2131361861, and _2
	 * lands at 2131361862. Computing 2131361850 + n for index n therefore fails; for n = 2 it
	 * gives 2131361852, which is _10.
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
	/**
	 * _3 at 2131361873 follows _29 and precedes _30 and _31, which in turn sort before _4 because
	 * '3' is less than '4' at the first differing character.
	 */
	public static final int accessibility_custom_action_3 = 2131361873;
	public static final int accessibility_custom_action_30 = 2131361874;
	public static final int accessibility_custom_action_31 = 2131361875;
	/**
	 * From _4 to _9 the values run one apart, ending at 2131361881, the top of the numbered block.
	 */
	public static final int accessibility_custom_action_4 = 2131361876;
	public static final int accessibility_custom_action_5 = 2131361877;
	public static final int accessibility_custom_action_6 = 2131361878;
	public static final int accessibility_custom_action_7 = 2131361879;
	public static final int accessibility_custom_action_8 = 2131361880;
	public static final int accessibility_custom_action_9 = 2131361881;
	/**
	 * A gap of 21 separates accessibility_custom_action_9 (2131361881) from action_bar
	 * (2131361902); the seven action_bar names then take consecutive values up to 2131361908
	 * before the next jump.
	 */
	public static final int action_bar = 2131361902;
	public static final int action_bar_activity_content = 2131361903;
	public static final int action_bar_container = 2131361904;
	public static final int action_bar_root = 2131361905;
	public static final int action_bar_spinner = 2131361906;
	public static final int action_bar_subtitle = 2131361907;
	public static final int action_bar_title = 2131361908;
	/**
	 * action_container and action_context_bar are adjacent (2131361912, 2131361913), but
	 * action_divider jumps to 2131361918, another case where neighbours are not one apart.
	 */
	public static final int action_container = 2131361912;
	public static final int action_context_bar = 2131361913;
	public static final int action_divider = 2131361918;
	public static final int action_image = 2131361938;
	public static final int action_menu_divider = 2131361942;
	public static final int action_menu_presenter = 2131361943;
	public static final int action_mode_bar = 2131361944;
	public static final int action_mode_bar_stub = 2131361945;
	public static final int action_mode_close_button = 2131361946;
	public static final int action_text = 2131361987;
	/**
	 * actions follows action_text because at the seventh character '_' (95) sorts before 's'
	 * (115).
	 */
	public static final int actions = 2131361998;
	public static final int activity_chooser_view_content = 2131362003;
	public static final int add = 2131362004;
	public static final int adjust_height = 2131362032;
	public static final int adjust_width = 2131362033;
	public static final int alertTitle = 2131362062;
	public static final int async = 2131362100;
	public static final int auto = 2131362102;
	public static final int blocking = 2131362130;
	public static final int bottom = 2131362135;
	public static final int bubleViewTooltip = 2131362170;
	public static final int buttonPanel = 2131362173;
	public static final int button_dialog_negative = 2131362187;
	public static final int button_dialog_positive = 2131362188;
	public static final int button_shadowbuttonview = 2131362204;
	public static final int calligraphy_tag_id = 2131362223;
	public static final int cancel_button = 2131362235;
	public static final int card_avatar = 2131362242;
	/**
	 * The five carpoolNotification names hold consecutive values 2131362265 to 2131362269, ending
	 * just below center at 2131362270.
	 */
	public static final int carpoolNotificationBadgeText = 2131362265;
	public static final int carpoolNotificationDescription = 2131362266;
	public static final int carpoolNotificationIcon = 2131362267;
	public static final int carpoolNotificationIconBackground = 2131362268;
	public static final int carpoolNotificationTitle = 2131362269;
	public static final int center = 2131362270;
	public static final int centerIcon = 2131362272;
	/**
	 * The fourteen chatMessage names run unbroken from 2131362299 to 2131362312; TextBackground,
	 * TextEdit and TextInputLayout precede Time and Title because 'e' sorts before 'i'.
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
	public static final int checked = 2131362327;
	/**
	 * chip, chip1, chip2, chip3 and chip_group take 2131362329 to 2131362333 in that order, since
	 * digits (49 to 51) sort before '_' (95).
	 */
	public static final int chip = 2131362329;
	public static final int chip1 = 2131362330;
	public static final int chip2 = 2131362331;
	public static final int chip3 = 2131362332;
	public static final int chip_group = 2131362333;
	public static final int chronometer = 2131362337;
	public static final int circleTooltipContent = 2131362338;
	public static final int circleTooltipDescriptionText = 2131362339;
	public static final int circleTooltipTitleText = 2131362340;
	public static final int circular = 2131362343;
	public static final int clear_text = 2131362350;
	public static final int closeIcon = 2131362355;
	public static final int color = 2131362360;
	public static final int confirmDigitEditText = 2131362383;
	public static final int confirm_button = 2131362385;
	public static final int container = 2131362399;
	public static final int content = 2131362400;
	public static final int contentPanel = 2131362404;
	public static final int coordinator = 2131362408;
	public static final int custom = 2131362457;
	public static final int customPanel = 2131362458;
	public static final int cut = 2131362474;
	public static final int dark = 2131362480;
	public static final int date_picker_actions = 2131362483;
	public static final int decor_content_parent = 2131362487;
	public static final int default_activity_button = 2131362488;
	public static final int design_bottom_sheet = 2131362504;
	public static final int design_menu_item_action_area = 2131362505;
	public static final int design_menu_item_action_area_stub = 2131362506;
	public static final int design_menu_item_text = 2131362507;
	public static final int design_navigation_view = 2131362508;
	public static final int dialog_button = 2131362557;
	/**
	 * disabled_plate_Plate_image_view comes before disabled_plate_first_part because uppercase 'P'
	 * (80) precedes 'f' (102); the four names hold 2131362580 to 2131362583.
	 */
	public static final int disabled_plate_Plate_image_view = 2131362580;
	public static final int disabled_plate_first_part = 2131362581;
	public static final int disabled_plate_letter_part = 2131362582;
	public static final int disabled_plate_second_part = 2131362583;
	public static final int driver_plate_layout = 2131362643;
	public static final int drop = 2131362646;
	public static final int dropdown_menu = 2131362648;
	public static final int dynamic = 2131362650;
	public static final int edit_query = 2131362679;
	public static final int end = 2131362698;
	public static final int errorsnackbar_imageview_error = 2131362704;
	public static final int errorsnackbar_textview_error = 2131362705;
	public static final int expand_activities_button = 2131362707;
	public static final int expanded_menu = 2131362709;
	public static final int fade = 2131362712;
	public static final int favorite = 2131362739;
	public static final int fill = 2131362785;
	/**
	 * fill_parent sorts between fill and filled since '_' (95) is below 'e' (101); the three
	 * values 2131362785, 2131362787 and 2131362789 are each two apart, not one.
	 */
	public static final int fill_parent = 2131362787;
	public static final int filled = 2131362789;
	public static final int fixed = 2131362807;
	public static final int floating = 2131362809;
	public static final int forever = 2131362817;
	public static final int fragment_container_view_tag = 2131362830;
	public static final int frameView = 2131362833;
	public static final int ghost_view = 2131362851;
	public static final int ghost_view_holder = 2131362852;
	public static final int glide_custom_view_target_tag = 2131362855;
	public static final int gone = 2131362856;
	public static final int group_divider = 2131362859;
	public static final int hidden = 2131362891;
	public static final int home = 2131362894;
	public static final int horizontal = 2131362907;
	public static final int hybrid = 2131362909;
	public static final int icon = 2131362910;
	public static final int icon_group = 2131362911;
	public static final int icon_only = 2131362912;
	public static final int image = 2131362916;
	public static final int image_avatar = 2131362921;
	public static final int imageview_fancytoolbar_close = 2131362935;
	/**
	 * info at 2131363057 sits 122 above imageview_fancytoolbar_close at 2131362935, so the size of
	 * a gap says nothing about how close two names are alphabetically.
	 */
	public static final int info = 2131363057;
	public static final int infowindow_description = 2131363060;
	public static final int infowindow_title = 2131363061;
	public static final int invisible = 2131363065;
	public static final int italic = 2131363069;
	public static final int item_touch_helper_previous_elevation = 2131363087;
	public static final int labeled = 2131363100;
	public static final int layout_loadablebutton = 2131363113;
	public static final int left = 2131363153;
	public static final int light = 2131363157;
	public static final int line1 = 2131363158;
	public static final int line3 = 2131363159;
	public static final int linearLayout = 2131363170;
	public static final int listMode = 2131363179;
	public static final int list_item = 2131363181;
	public static final int localMessageCard = 2131363186;
	public static final int mapTooltipTextView = 2131363387;
	public static final int map_container = 2131363392;
	public static final int map_overlay = 2131363395;
	public static final int mask = 2131363399;
	public static final int masked = 2131363400;
	/**
	 * mask, masked and match_parent hold 2131363399 to 2131363401; mask precedes masked because a
	 * string that is a prefix of another sorts first.
	 */
	public static final int match_parent = 2131363401;
	public static final int message = 2131363449;
	public static final int mini = 2131363460;
	public static final int month_grid = 2131363466;
	public static final int month_navigation_bar = 2131363467;
	public static final int month_navigation_fragment_toggle = 2131363468;
	public static final int month_navigation_next = 2131363469;
	public static final int month_navigation_previous = 2131363470;
	public static final int month_title = 2131363471;
	/**
	 * The mtrl_calendar_, mtrl_card_, mtrl_child_, mtrl_internal_, mtrl_motion_ and mtrl_picker_
	 * names share the unbroken run 2131363476 to 2131363496, twenty-one values for twenty-one
	 * entries.
	 */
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
	public static final int multiply = 2131363498;
	public static final int nav_controller_view_tag = 2131363503;
	public static final int navigation_header_container = 2131363514;
	/**
	 * none and normal are adjacent at 2131363532 and 2131363533, while off (2131363547) and on
	 * (2131363550) below are three apart.
	 */
	public static final int none = 2131363532;
	public static final int normal = 2131363533;
	public static final int notification_background = 2131363537;
	public static final int notification_main_column = 2131363538;
	public static final int notification_main_column_container = 2131363539;
	public static final int off = 2131363547;
	public static final int on = 2131363550;
	public static final int origin_suggestion_tooltip_icon = 2131363615;
	public static final int origin_suggestion_tooltip_text = 2131363616;
	public static final int outline = 2131363617;
	public static final int packed = 2131363620;
	public static final int parallax = 2131363623;
	public static final int parent = 2131363624;
	public static final int parentPanel = 2131363626;
	public static final int parent_matrix = 2131363628;
	public static final int password_toggle = 2131363645;
	public static final int percent = 2131363653;
	public static final int pickDestination = 2131363654;
	public static final int pickOrigin = 2131363657;
	/**
	 * pinBottomIcon, pinIcon and pinText sort ahead of pin_animation_group because uppercase
	 * letters precede '_'; the run 2131363671 to 2131363675 then skips a value before pin_hint at
	 * 2131363677.
	 */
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
	 * The three plate names are neighbours alphabetically yet hold 2131363683, 2131363687 and
	 * 2131363693, so their spacing cannot be predicted from their order.
	 */
	public static final int plateCityPart = 2131363683;
	public static final int plateFirstPart = 2131363687;
	public static final int plateSecondPart = 2131363693;
	/**
	 * Each LoadingProgressBar and MaterialButton pair is consecutive (2131363721, 2131363722 here,
	 * 2131364301, 2131364302 for secondary), with LoadingProgressBar first since 'L' precedes 'M'.
	 */
	public static final int primaryButtonLoadingProgressBar = 2131363721;
	public static final int primaryButtonMaterialButton = 2131363722;
	public static final int progress_circular = 2131363745;
	public static final int progress_horizontal = 2131363746;
	public static final int progressbar_loadablebutton = 2131363756;
	public static final int progressbar_progressdialog = 2131363758;
	public static final int radio = 2131363798;
	public static final int remoteMessageCard = 2131363908;
	/**
	 * right at 2131364146 is 238 above remoteMessageCard at 2131363908, one of the wider jumps in
	 * the table.
	 */
	public static final int right = 2131364146;
	public static final int right_icon = 2131364150;
	public static final int right_side = 2131364151;
	public static final int root_layout = 2131364153;
	public static final int rounded = 2131364154;
	public static final int row_index_key = 2131364155;
	public static final int satellite = 2131364213;
	public static final int save_non_transition_alpha = 2131364214;
	public static final int save_overlay_view = 2131364215;
	public static final int scale = 2131364218;
	public static final int scale_down = 2131364219;
	public static final int screen = 2131364220;
	/**
	 * scrollIndicatorDown, scrollIndicatorUp and scrollView (2131364239 to 2131364241) come before
	 * scrollable (2131364244) because uppercase 'I' and 'V' sort below lowercase 'a'.
	 */
	public static final int scrollIndicatorDown = 2131364239;
	public static final int scrollIndicatorUp = 2131364240;
	public static final int scrollView = 2131364241;
	public static final int scrollable = 2131364244;
	/**
	 * The search_ names are not one run: 2131364289 is followed by 2131364291, and 2131364294 by
	 * 2131364297.
	 */
	public static final int search_badge = 2131364287;
	public static final int search_bar = 2131364288;
	public static final int search_button = 2131364289;
	public static final int search_close_btn = 2131364291;
	public static final int search_edit_frame = 2131364292;
	public static final int search_go_btn = 2131364293;
	public static final int search_mag_icon = 2131364294;
	public static final int search_plate = 2131364297;
	public static final int search_src_text = 2131364298;
	public static final int search_voice_btn = 2131364299;
	public static final int secondaryButtonLoadingProgressBar = 2131364301;
	public static final int secondaryButtonMaterialButton = 2131364302;
	public static final int select_dialog_listview = 2131364330;
	public static final int selected = 2131364342;
	public static final int shortcut = 2131364375;
	public static final int shortcuts = 2131364376;
	public static final int slide = 2131364412;
	public static final int snackbar_action = 2131364464;
	public static final int snackbar_text = 2131364465;
	public static final int spacer = 2131364472;
	public static final int special_effects_controller_view_tag = 2131364473;
	public static final int split_action_bar = 2131364492;
	public static final int spread = 2131364493;
	public static final int spread_inside = 2131364494;
	/**
	 * src_atop, src_in, src_over, standard and start hold the five consecutive values 2131364496
	 * to 2131364500.
	 */
	public static final int src_atop = 2131364496;
	public static final int src_in = 2131364497;
	public static final int src_over = 2131364498;
	public static final int standard = 2131364499;
	public static final int start = 2131364500;
	public static final int stretch = 2131364507;
	public static final int submenuarrow = 2131364508;
	public static final int submit_area = 2131364522;
	public static final int suggestedReplyButton = 2131364524;
	public static final int suggestedReplyTitle = 2131364528;
	public static final int swap = 2131364559;
	public static final int tabMode = 2131364563;
	/**
	 * The thirteen tag_ names occupy the unbroken range 2131364569 to 2131364581, one value each,
	 * in text order.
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
	/**
	 * The four test_ names take 2131364588 to 2131364591, the android variant before the app
	 * variant since 'a','n' precedes 'a','p'.
	 */
	public static final int test_checkbox_android_button_tint = 2131364588;
	public static final int test_checkbox_app_button_tint = 2131364589;
	public static final int test_radiobutton_android_button_tint = 2131364590;
	public static final int test_radiobutton_app_button_tint = 2131364591;
	/**
	 * The text names sort by the character after "text": '2' (50), then 'S' (83), 'V' (86), '_'
	 * (95) and 'i' (105), which is why text_input_end_icon and text_input_start_icon come before
	 * the textinput_ names.
	 */
	public static final int text = 2131364592;
	public static final int text2 = 2131364593;
	public static final int textSpacerNoButtons = 2131364596;
	public static final int textSpacerNoTitle = 2131364597;
	public static final int textViewSequence = 2131364611;
	public static final int textViewTooltipGuide = 2131364612;
	public static final int textViewTooltipText = 2131364613;
	public static final int textViewTotal = 2131364614;
	public static final int text_input_end_icon = 2131364619;
	public static final int text_input_start_icon = 2131364622;
	/**
	 * The six textinput_ names run unbroken from 2131364623 to 2131364628, directly after
	 * text_input_start_icon at 2131364622.
	 */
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
	public static final int textview_progressdialog_description = 2131364730;
	public static final int thinWorm = 2131364852;
	public static final int time = 2131364857;
	public static final int title = 2131364877;
	public static final int titleDividerNoCustom = 2131364881;
	public static final int title_template = 2131364885;
	public static final int tooltip_nav_up = 2131364898;
	public static final int tooltip_text = 2131364899;
	/**
	 * top, topPanel and toperrorsnackbar follow this order because uppercase 'P' (80) sorts below
	 * lowercase 'e' (101).
	 */
	public static final int top = 2131364901;
	public static final int topPanel = 2131364905;
	public static final int toperrorsnackbar_imageview_error = 2131364907;
	public static final int toperrorsnackbar_textview_error = 2131364908;
	public static final int touch_outside = 2131364911;
	/**
	 * The five transition_ names hold consecutive values 2131364914 to 2131364918.
	 */
	public static final int transition_current_scene = 2131364914;
	public static final int transition_layout_save = 2131364915;
	public static final int transition_position = 2131364916;
	public static final int transition_scene_layoutid_cache = 2131364917;
	public static final int transition_transform = 2131364918;
	public static final int unchecked = 2131364942;
	public static final int uniform = 2131364943;
	public static final int unlabeled = 2131364944;
	public static final int up = 2131364947;
	public static final int vertical = 2131364967;
	public static final int view_offset_helper = 2131364987;
	/**
	 * view_offset_helper and the three view_tree_ names (2131365005 to 2131365007) precede
	 * viewpump_tag_id because '_' (95) sorts below 'p' (112).
	 */
	public static final int view_tree_lifecycle_owner = 2131365005;
	public static final int view_tree_saved_state_registry_owner = 2131365006;
	public static final int view_tree_view_model_store_owner = 2131365007;
	public static final int viewpump_tag_id = 2131365012;
	public static final int visible = 2131365013;
	public static final int visible_removing_fragment_view_tag = 2131365014;
	public static final int wide = 2131365031;
	/**
	 * The eight widgetSetting names form one run, 2131365038 to 2131365045, with Discount names
	 * before Divider since 's' precedes 'v'.
	 */
	public static final int widgetSettingDiscountIcon = 2131365038;
	public static final int widgetSettingDiscountText = 2131365039;
	public static final int widgetSettingDiscountView = 2131365040;
	public static final int widgetSettingDivider = 2131365041;
	public static final int widgetSettingOptionBadge = 2131365042;
	public static final int widgetSettingOptionIcon = 2131365043;
	public static final int widgetSettingOptionText = 2131365044;
	public static final int widgetSettingOptionView = 2131365045;
	/**
	 * withinBounds, worm, wrap and wrap_content hold 2131365058 to 2131365061, wrap before
	 * wrap_content by the prefix rule.
	 */
	public static final int withinBounds = 2131365058;
	public static final int worm = 2131365059;
	public static final int wrap = 2131365060;
	public static final int wrap_content = 2131365061;
	/**
	 * zero_corner_chip is both the last name and the largest value; every value lies between
	 * 2131361793 and 2131365076, a span of 3283, well inside the positive int range, so an int
	 * left at its default of 0 never equals any entry.
	 */
	public static final int zero_corner_chip = 2131365076;
}
