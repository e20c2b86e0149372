/*
 * Lists named int values as public static final fields, with no methods; the names are single
 * words or short phrases rather than prefixed groups. All but two are inline compile-time
 * constants that compiling code copies in. infowindow_description and infowindow_title are blank
 * finals set in the static block and read from this class at run time. Every value in the class is
 * distinct.
 */
package mapsdk;

public final class IdResources {

    /**
     * Blank finals must each be assigned exactly once in the static block; omitting or repeating
     * an assignment is a compile error.
     */
    public static final int infowindow_description;
    public static final int infowindow_title;

    public static final int action_container = 2131361912;
    public static final int action_divider = 2131361918;
    public static final int action_image = 2131361938;
    public static final int action_text = 2131361987;
    public static final int actions = 2131361998;
    public static final int async = 2131362100;
    public static final int blocking = 2131362130;
    public static final int chronometer = 2131362337;
    public static final int end = 2131362698;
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
    public static final int start = 2131364500;
    public static final int tag_transition_group = 2131364578;
    public static final int tag_unhandled_key_event_manager = 2131364579;
    public static final int tag_unhandled_key_listeners = 2131364580;
    public static final int text = 2131364592;
    public static final int text2 = 2131364593;
    public static final int time = 2131364857;
    public static final int title = 2131364877;

    /**
     * The second run of constants shares the numeric space of the first, e.g. adjust_height
     * 2131362032 falls between actions 2131361998 and async 2131362100.
     */
    public static final int adjust_height =
            2131362032;
    public static final int adjust_width =
            2131362033;
    public static final int auto =
            2131362102;
    public static final int bottom =
            2131362135;
    public static final int dark =
            2131362480;
    public static final int icon_only =
            2131362912;
    public static final int image =
            2131362916;
    public static final int left =
            2131363153;
    public static final int light =
            2131363157;
    public static final int none =
            2131363532;
    public static final int right =
            2131364146;
    public static final int right_icon =
            2131364150;
    public static final int right_side =
            2131364151;
    public static final int standard =
            2131364499;
    public static final int top =
            2131364901;
    public static final int wide =
            2131365031;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Set to 2131363060 and 2131363061, just after info at 2131363057; not being constants,
        // they cannot be used as switch case labels.
        infowindow_description = 2131363060;
        infowindow_title = 2131363061;
    }
}
