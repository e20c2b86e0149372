/*
 * Holds fixed int identifiers, one public static final field per name and no methods, so callers
 * read the fields directly. All fields but one are set in their declarations with literals. That
 * makes them compile-time constants, which javac copies into every class that uses them, so a
 * changed value reaches those callers only after they are recompiled. coil_request_manager alone
 * is assigned in the static initializer, so it is read from this class at run time and is not a
 * compile-time constant.
 */
package app.ids2;

/**
 * Final, so it cannot be subclassed, and it has no instance state, so every use goes through the
 * static fields.
 */
public final class ViewIds {
    /**
     * Values rise strictly in the order the names sort as strings, from this field to the last,
     * with gaps between some neighbours, so no two fields share a value.
     */
    public static final int accessibility_action_clickable_span = 2131361849;
    /**
     * Thirty-two consecutive values for suffixes 0 to 31, ordered by string sort, so _1 is
     * followed by _10 through _19 before _2. The suffix is therefore not the offset from _0: for
     * example, _2 is _0 plus 12.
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
    public static final int accessibility_custom_action_3 = 2131361873;
    public static final int accessibility_custom_action_30 = 2131361874;
    public static final int accessibility_custom_action_31 = 2131361875;
    public static final int accessibility_custom_action_4 = 2131361876;
    public static final int accessibility_custom_action_5 = 2131361877;
    public static final int accessibility_custom_action_6 = 2131361878;
    public static final int accessibility_custom_action_7 = 2131361879;
    public static final int accessibility_custom_action_8 = 2131361880;
    public static final int accessibility_custom_action_9 = 2131361881;
    /**
     * The values stop being one continuous run here: action_container is 31 above
     * accessibility_custom_action_9.
     */
    public static final int action_container = 2131361912;
    public static final int action_divider = 2131361918;
    public static final int action_image = 2131361938;
    public static final int action_text = 2131361987;
    public static final int actions = 2131361998;
    public static final int async = 2131362100;
    public static final int blocking = 2131362130;
    public static final int chronometer = 2131362337;
    /**
     * Declared blank final and assigned exactly once in the static block below. Unlike its
     * neighbours it is not a compile-time constant, so it cannot be used as a switch case label or
     * as an annotation value.
     */
    public static final int coil_request_manager;
    public static final int dialog_button = 2131362557;
    public static final int forever = 2131362817;
    public static final int icon = 2131362910;
    public static final int icon_group = 2131362911;
    public static final int info = 2131363057;
    public static final int italic = 2131363069;
    public static final int line1 = 2131363158;
    public static final int line3 = 2131363159;
    public static final int normal = 2131363533;
    public static final int notification_background = 2131363537;
    public static final int notification_main_column = 2131363538;
    public static final int notification_main_column_container = 2131363539;
    public static final int right_icon = 2131364150;
    public static final int right_side = 2131364151;
    /**
     * Thirteen consecutive values, from tag_accessibility_actions through
     * tag_window_insets_animation_callback.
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
    public static final int text = 2131364592;
    public static final int text2 = 2131364593;
    public static final int time = 2131364857;
    public static final int title = 2131364877;
    public static final int view_tree_lifecycle_owner = 2131365005;

    static {
        // Runs once, when the class is initialized; the first read of coil_request_manager
        // triggers it. The value keeps the ascending order, lying between chronometer and
        // dialog_button.
        coil_request_manager = 2131362357;
    }
}
