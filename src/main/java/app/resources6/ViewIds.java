/*
 * Defines a flat table of named int constants, each in the range 0x7f0a0001 to 0x7f0a0cd4, which
 * other code can use by name instead of by number. The constants appear in case-sensitive
 * character-code order of their names, and their values rise strictly with that order, so every
 * value here is distinct. There are no methods, no mutable state and no required call order; the
 * class is only read. Every field is a static final int set from a literal, so Java inlines each
 * value into the classes that read it. A changed value therefore reaches a caller only when that
 * caller is recompiled.
 */
package app.resources6;

// Resource type: id
public final class ViewIds {
    /**
     * Shares its upper sixteen bits, 0x7f0a, with every other constant in the table; only the low
     * sixteen bits differ. This entry holds the smallest value, 0x7f0a0001.
     */
    public static final int BOTTOM_END = 0x7f0a0001;

    public static final int BOTTOM_START = 0x7f0a0002;

    /**
     * Uppercase letters have lower character codes than lowercase ones, so TOP_END and TOP_START
     * sort after BOTTOM_START and before every lowercase name. The jump from 0x0002 to 0x0024
     * shows that neighbouring values need not be consecutive.
     */
    public static final int TOP_END = 0x7f0a0024;

    public static final int TOP_START = 0x7f0a0025;

    public static final int accessibility_action_clickable_span = 0x7f0a0039;

    /**
     * The numbered accessibility_custom_action names follow string order, not numeric order: _0 is
     * 0x7f0a003a and _1 is 0x7f0a003b, then _10 takes 0x7f0a003c. Computing one of them as
     * accessibility_custom_action_0 plus N gives the named constant only for N of 0 or 1. For
     * every N from 2 to 31 it lands on a different name; for example, _0 plus 2 yields _10's
     * value.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a003a;

    public static final int accessibility_custom_action_1 = 0x7f0a003b;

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
     * Sits twelve slots after _0 (0x7f0a0046 minus 0x7f0a003a is 0xc), because _0, _1 and the ten
     * names _10 through _19 all sort before "_2".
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
     * Follows _29 because "3" compares greater than "2" at the first differing character, whatever
     * digits come after it.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0051;

    public static final int accessibility_custom_action_30 = 0x7f0a0052;

    /**
     * Closes the two-digit run at 0x7f0a0053. _4 through _9 then take the next six values,
     * 0x7f0a0054 to 0x7f0a0059, in numeric order, because single digits compare directly.
     */
    public static final int accessibility_custom_action_31 = 0x7f0a0053;

    public static final int accessibility_custom_action_4 = 0x7f0a0054;

    public static final int accessibility_custom_action_5 = 0x7f0a0055;

    public static final int accessibility_custom_action_6 = 0x7f0a0056;

    public static final int accessibility_custom_action_7 = 0x7f0a0057;

    public static final int accessibility_custom_action_8 = 0x7f0a0058;

    public static final int accessibility_custom_action_9 = 0x7f0a0059;

    /**
     * Jumps from 0x7f0a0059 to 0x7f0a006e. Gaps of varying size recur throughout the table, so no
     * constant's value can be derived from a neighbour's.
     */
    public static final int action_bar = 0x7f0a006e;

    public static final int action_bar_activity_content = 0x7f0a006f;

    public static final int action_bar_container = 0x7f0a0070;

    public static final int action_bar_root = 0x7f0a0071;

    public static final int action_bar_spinner = 0x7f0a0072;

    public static final int action_bar_subtitle = 0x7f0a0073;

    public static final int action_bar_title = 0x7f0a0074;

    public static final int action_container = 0x7f0a0078;

    public static final int action_context_bar = 0x7f0a0079;

    public static final int action_divider = 0x7f0a007e;

    public static final int action_image = 0x7f0a0092;

    public static final int action_menu_divider = 0x7f0a0096;

    public static final int action_menu_presenter = 0x7f0a0097;

    public static final int action_mode_bar = 0x7f0a0098;

    public static final int action_mode_bar_stub = 0x7f0a0099;

    public static final int action_mode_close_button = 0x7f0a009a;

    public static final int action_text = 0x7f0a00c3;

    public static final int actions = 0x7f0a00ce;

    public static final int activity_chooser_view_content = 0x7f0a00d3;

    /**
     * Being plain int, any of these can be passed wherever an int is expected. Nothing in the type
     * keeps them apart from unrelated numbers or from each other.
     */
    public static final int add = 0x7f0a00d4;

    /**
     * Mixed-case names sort by raw character code. alertTitle falls between add and async on its
     * second letter, 'l', which lies between 'd' and 's'.
     */
    public static final int alertTitle = 0x7f0a010e;

    public static final int async = 0x7f0a0134;

    public static final int auto = 0x7f0a0136;

    public static final int blocking = 0x7f0a0152;

    public static final int bottom = 0x7f0a0157;

    /**
     * As constant expressions these fields can serve as case labels in a switch on int. Their
     * strictly rising values mean that no two labels taken from this table can collide.
     */
    public static final int buttonPanel = 0x7f0a017d;

    public static final int cancel_button = 0x7f0a01bb;

    public static final int card_avatar = 0x7f0a01c2;

    public static final int center = 0x7f0a01de;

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

    public static final int chip = 0x7f0a0219;

    /**
     * Digits sort before the underscore, so chip1 to chip3 sit between chip and chip_group. They
     * hold the consecutive values 0x7f0a021a to 0x7f0a021c.
     */
    public static final int chip1 = 0x7f0a021a;

    public static final int chip2 = 0x7f0a021b;

    public static final int chip3 = 0x7f0a021c;

    public static final int chip_group = 0x7f0a021d;

    public static final int chronometer = 0x7f0a0221;

    public static final int clear_text = 0x7f0a022e;

    public static final int confirm_button = 0x7f0a0251;

    public static final int container = 0x7f0a025f;

    public static final int content = 0x7f0a0260;

    public static final int contentPanel = 0x7f0a0264;

    public static final int coordinator = 0x7f0a0268;

    public static final int custom = 0x7f0a0299;

    public static final int customPanel = 0x7f0a029a;

    public static final int cut = 0x7f0a02aa;

    public static final int date_picker_actions = 0x7f0a02b3;

    public static final int decor_content_parent = 0x7f0a02b7;

    public static final int default_activity_button = 0x7f0a02b8;

    public static final int design_bottom_sheet = 0x7f0a02c8;

    public static final int design_menu_item_action_area = 0x7f0a02c9;

    public static final int design_menu_item_action_area_stub = 0x7f0a02ca;

    public static final int design_menu_item_text = 0x7f0a02cb;

    public static final int design_navigation_view = 0x7f0a02cc;

    public static final int dialog_button = 0x7f0a02fd;

    public static final int dropdown_menu = 0x7f0a0358;

    /**
     * Sorts before end because 'd' precedes 'n' after the shared first letter, even though the two
     * values are 0x13 apart.
     */
    public static final int edit_query = 0x7f0a0377;

    public static final int end = 0x7f0a038a;

    public static final int expand_activities_button = 0x7f0a0393;

    public static final int expanded_menu = 0x7f0a0395;

    public static final int fade = 0x7f0a0398;

    public static final int fill = 0x7f0a03e1;

    public static final int filled = 0x7f0a03e5;

    public static final int fixed = 0x7f0a03f7;

    public static final int floating = 0x7f0a03f9;

    public static final int forever = 0x7f0a0401;

    public static final int fragment_container_view_tag = 0x7f0a040e;

    public static final int frameView = 0x7f0a0411;

    public static final int ghost_view = 0x7f0a0423;

    public static final int ghost_view_holder = 0x7f0a0424;

    public static final int glide_custom_view_target_tag = 0x7f0a0427;

    public static final int gone = 0x7f0a0428;

    public static final int group_divider = 0x7f0a042b;

    public static final int home = 0x7f0a044e;

    public static final int icon = 0x7f0a045e;

    public static final int icon_group = 0x7f0a045f;

    public static final int image = 0x7f0a0464;

    public static final int image_avatar = 0x7f0a0469;

    public static final int info = 0x7f0a04f1;

    public static final int invisible = 0x7f0a04f9;

    public static final int italic = 0x7f0a04fd;

    public static final int item_touch_helper_previous_elevation = 0x7f0a050f;

    public static final int labeled = 0x7f0a051c;

    public static final int left = 0x7f0a0551;

    public static final int line1 = 0x7f0a0556;

    public static final int line3 = 0x7f0a0557;

    public static final int linearLayout = 0x7f0a0562;

    /**
     * Uppercase 'M' (0x4D) has a lower code than '_' (0x5F), so listMode, at 0x7f0a056b, comes
     * before list_item, at 0x7f0a056d, despite the shorter shared prefix.
     */
    public static final int listMode = 0x7f0a056b;

    public static final int list_item = 0x7f0a056d;

    public static final int localMessageCard = 0x7f0a0572;

    public static final int masked = 0x7f0a0648;

    public static final int message = 0x7f0a0679;

    public static final int mini = 0x7f0a0684;

    public static final int month_grid = 0x7f0a068a;

    public static final int month_navigation_bar = 0x7f0a068b;

    public static final int month_navigation_fragment_toggle = 0x7f0a068c;

    public static final int month_navigation_next = 0x7f0a068d;

    public static final int month_navigation_previous = 0x7f0a068e;

    public static final int month_title = 0x7f0a068f;

    /**
     * The mtrl_ entries form one long run, 0x7f0a0694 to 0x7f0a06a8, ordered by the text after the
     * common prefix.
     */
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

    /**
     * Names ending in _end sort before their _start partners, here and in BOTTOM_END and TOP_END.
     * Value order therefore never puts a start ahead of its end.
     */
    public static final int mtrl_picker_text_input_range_end = 0x7f0a06a6;

    public static final int mtrl_picker_text_input_range_start = 0x7f0a06a7;

    public static final int mtrl_picker_title_text = 0x7f0a06a8;

    /**
     * Follows the whole mtrl_ run because 't' precedes 'u' at the second character.
     */
    public static final int multiply = 0x7f0a06aa;

    public static final int nav_controller_view_tag = 0x7f0a06af;

    public static final int navigation_header_container = 0x7f0a06ba;

    public static final int none = 0x7f0a06cc;

    public static final int normal = 0x7f0a06cd;

    public static final int notification_background = 0x7f0a06d1;

    public static final int notification_main_column = 0x7f0a06d2;

    public static final int notification_main_column_container = 0x7f0a06d3;

    public static final int off = 0x7f0a06db;

    public static final int on = 0x7f0a06de;

    public static final int outline = 0x7f0a0721;

    public static final int packed = 0x7f0a0724;

    public static final int parallax = 0x7f0a0727;

    public static final int parent = 0x7f0a0728;

    /**
     * parent, parentPanel and parent_matrix show the same case rule: 'P' (0x50) comes before '_'
     * (0x5F), which gives 0x0728, 0x072a and 0x072c in that order.
     */
    public static final int parentPanel = 0x7f0a072a;

    public static final int parent_matrix = 0x7f0a072c;

    public static final int password_toggle = 0x7f0a073d;

    public static final int percent = 0x7f0a0745;

    public static final int pin = 0x7f0a0757;

    public static final int progress_circular = 0x7f0a07a1;

    public static final int progress_horizontal = 0x7f0a07a2;

    public static final int radio = 0x7f0a07d6;

    public static final int remoteMessageCard = 0x7f0a0844;

    public static final int right = 0x7f0a0932;

    public static final int right_icon = 0x7f0a0936;

    public static final int right_side = 0x7f0a0937;

    public static final int rounded = 0x7f0a093a;

    public static final int row_index_key = 0x7f0a093b;

    public static final int save_non_transition_alpha = 0x7f0a0976;

    public static final int save_overlay_view = 0x7f0a0977;

    public static final int scale = 0x7f0a097a;

    public static final int screen = 0x7f0a097c;

    public static final int scrollIndicatorDown = 0x7f0a098f;

    public static final int scrollIndicatorUp = 0x7f0a0990;

    /**
     * scrollView precedes scrollable because uppercase 'V' has a lower code than lowercase 'a'.
     */
    public static final int scrollView = 0x7f0a0991;

    public static final int scrollable = 0x7f0a0994;

    public static final int search_badge = 0x7f0a09bf;

    public static final int search_bar = 0x7f0a09c0;

    public static final int search_button = 0x7f0a09c1;

    public static final int search_close_btn = 0x7f0a09c3;

    public static final int search_edit_frame = 0x7f0a09c4;

    public static final int search_go_btn = 0x7f0a09c5;

    public static final int search_mag_icon = 0x7f0a09c6;

    public static final int search_plate = 0x7f0a09c9;

    public static final int search_src_text = 0x7f0a09ca;

    public static final int search_voice_btn = 0x7f0a09cb;

    public static final int select_dialog_listview = 0x7f0a09ea;

    /**
     * select_dialog_listview, at 0x09ea, precedes selected, at 0x09f6, because '_' (0x5F) has a
     * lower code than 'e' (0x65).
     */
    public static final int selected = 0x7f0a09f6;

    public static final int shortcut = 0x7f0a0a17;

    public static final int slide = 0x7f0a0a3c;

    public static final int snackbar_action = 0x7f0a0a70;

    public static final int snackbar_text = 0x7f0a0a71;

    public static final int spacer = 0x7f0a0a78;

    public static final int split_action_bar = 0x7f0a0a8c;

    public static final int spread = 0x7f0a0a8d;

    public static final int spread_inside = 0x7f0a0a8e;

    public static final int src_atop = 0x7f0a0a90;

    public static final int src_in = 0x7f0a0a91;

    public static final int src_over = 0x7f0a0a92;

    public static final int start = 0x7f0a0a94;

    public static final int stretch = 0x7f0a0a9b;

    public static final int submenuarrow = 0x7f0a0a9c;

    public static final int submit_area = 0x7f0a0aaa;

    public static final int suggestedReplyButton = 0x7f0a0aac;

    public static final int suggestedReplyTitle = 0x7f0a0ab0;

    public static final int tabMode = 0x7f0a0ad3;

    /**
     * The tag_ entries occupy 0x7f0a0ad9 to 0x7f0a0ae4, ordered by the word after the prefix.
     */
    public static final int tag_accessibility_actions = 0x7f0a0ad9;

    public static final int tag_accessibility_clickable_spans = 0x7f0a0ada;

    public static final int tag_accessibility_heading = 0x7f0a0adb;

    public static final int tag_accessibility_pane_title = 0x7f0a0adc;

    public static final int tag_screen_reader_focusable = 0x7f0a0ae0;

    public static final int tag_transition_group = 0x7f0a0ae2;

    public static final int tag_unhandled_key_event_manager = 0x7f0a0ae3;

    public static final int tag_unhandled_key_listeners = 0x7f0a0ae4;

    public static final int test_checkbox_android_button_tint = 0x7f0a0aec;

    public static final int test_checkbox_app_button_tint = 0x7f0a0aed;

    public static final int test_radiobutton_android_button_tint = 0x7f0a0aee;

    public static final int test_radiobutton_app_button_tint = 0x7f0a0aef;

    public static final int text = 0x7f0a0af0;

    /**
     * text, text2 and textSpacerNoButtons run in that order because the end of a name sorts first,
     * then '2' (0x32), then 'S' (0x53).
     */
    public static final int text2 = 0x7f0a0af1;

    public static final int textSpacerNoButtons = 0x7f0a0af4;

    public static final int textSpacerNoTitle = 0x7f0a0af5;

    /**
     * text_input_end_icon, at 0x0b0b, comes before every textinput_ name because '_' (0x5F) sorts
     * below 'i' (0x69) at the fifth character.
     */
    public static final int text_input_end_icon = 0x7f0a0b0b;

    public static final int text_input_start_icon = 0x7f0a0b0e;

    public static final int textinput_counter = 0x7f0a0b0f;

    public static final int textinput_error = 0x7f0a0b10;

    public static final int textinput_helper_text = 0x7f0a0b11;

    public static final int textinput_placeholder = 0x7f0a0b12;

    public static final int textinput_prefix_text = 0x7f0a0b13;

    public static final int textinput_suffix_text = 0x7f0a0b14;

    /**
     * Jumps from 0x7f0a0b14 to 0x7f0a0bf9, the widest step in this part of the table.
     */
    public static final int time = 0x7f0a0bf9;

    public static final int title = 0x7f0a0c0d;

    public static final int titleDividerNoCustom = 0x7f0a0c11;

    public static final int title_template = 0x7f0a0c15;

    public static final int top = 0x7f0a0c25;

    public static final int topPanel = 0x7f0a0c29;

    public static final int touch_outside = 0x7f0a0c2f;

    public static final int transition_current_scene = 0x7f0a0c32;

    public static final int transition_layout_save = 0x7f0a0c33;

    public static final int transition_position = 0x7f0a0c34;

    public static final int transition_scene_layoutid_cache = 0x7f0a0c35;

    public static final int transition_transform = 0x7f0a0c36;

    /**
     * unchecked, uniform and unlabeled hold the consecutive values 0x0c4e to 0x0c50 and are
     * ordered by their third letters, 'c', 'i' and 'l'.
     */
    public static final int unchecked = 0x7f0a0c4e;

    public static final int uniform = 0x7f0a0c4f;

    public static final int unlabeled = 0x7f0a0c50;

    public static final int up = 0x7f0a0c53;

    public static final int view_offset_helper = 0x7f0a0c7b;

    public static final int view_tree_lifecycle_owner = 0x7f0a0c8d;

    public static final int view_tree_saved_state_registry_owner = 0x7f0a0c8e;

    public static final int view_tree_view_model_store_owner = 0x7f0a0c8f;

    public static final int visible = 0x7f0a0c95;

    public static final int visible_removing_fragment_view_tag = 0x7f0a0c96;

    /**
     * withinBounds precedes wrap and wrap_content because 'i' comes before 'r'. wrap then precedes
     * wrap_content because a name that is a prefix of another sorts first.
     */
    public static final int withinBounds = 0x7f0a0cc2;

    public static final int wrap = 0x7f0a0cc4;

    public static final int wrap_content = 0x7f0a0cc5;

    /**
     * Largest value here, 0x7f0a0cd4. Its distance from the first constant is 0xcd3, or 3283, so
     * an array indexed by value minus 0x7f0a0001 would need 3284 slots to hold the 287 constants.
     */
    public static final int zero_corner_chip = 0x7f0a0cd4;
}
