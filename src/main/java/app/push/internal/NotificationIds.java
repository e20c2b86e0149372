/*
 * Named int constants for notification views and layout options, so other code can refer to them
 * by name. The values are distinct and rise in declaration order. Each is a static final int with
 * a constant initializer, so Java inlines it into every class that reads it; a changed value
 * reaches those classes only after they are recompiled.
 */
package app.push.internal;

public final class NotificationIds {
    /**
     * All values here lie below those in NotificationLayoutIds, so a constant from one class never
     * equals one from the other.
     */
    public static final int action_container = 2131361912;
    public static final int action_divider = 2131361918;
    public static final int action_image = 2131361938;
    public static final int action_text = 2131361987;
    public static final int actions = 2131361998;
    public static final int actionsLayout = 2131361999;
    public static final int adjust_height = 2131362032;
    public static final int adjust_width = 2131362033;
    public static final int async = 2131362100;
    public static final int auto = 2131362102;
    public static final int bigPictureImageView=2131362119;
    public static final int blocking = 2131362130;
    public static final int bodyTextView=2131362134;
    public static final int chronometer = 2131362337;
    public static final int dark = 2131362480;
    public static final int forever = 2131362817;
    public static final int icon = 2131362910;
    public static final int icon_group = 2131362911;
    public static final int icon_only = 2131362912;
    public static final int info = 2131363057;
    public static final int italic = 2131363069;

    public static final int leftLargeIconImageView=2131363154;
    public static final int light = 2131363157;
    public static final int line1 = 2131363158;
    public static final int line3 = 2131363159;
    public static final int none = 2131363532;
    public static final int normal = 2131363533;
    public static final int notification_background = 2131363537;
    public static final int notification_main_column = 2131363538;
    public static final int notification_main_column_container = 2131363539;
    public static final int parentLayout=2131363625;
    public static final int rightLargeIconImageView=2131364147;
    public static final int right_icon = 2131364150;
    public static final int right_side = 2131364151;
    public static final int standard = 2131364499;
    public static final int text = 2131364592;
    public static final int text2 = 2131364593;
    public static final int time = 2131364857;
    public static final int title = 2131364877;
    public static final int titleAndBodyLayout=2131364879;
    public static final int titleTextView=2131364884;
    public static final int wide = 2131365031;
}
