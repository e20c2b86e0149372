/*
 * Maps style names to fixed int resource ids for notification text appearances and the coordinator
 * layout widget.
 */
package app.resources7;

public final class StyleResources {
    public static final int TextAppearance_Compat_Notification = 2132017630;
    public static final int TextAppearance_Compat_Notification_Info = 2132017631;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132017632;
    public static final int TextAppearance_Compat_Notification_Time = 2132017633;
    public static final int TextAppearance_Compat_Notification_Title = 2132017634;
    public static final int Widget_Compat_NotificationActionContainer = 2132017877;
    public static final int Widget_Compat_NotificationActionText = 2132017878;
    public static final int Widget_Support_CoordinatorLayout;

    static {
        // Set here rather than inline, this id is not a constant expression, so users fetch it at
        // run time instead of embedding the number.
        Widget_Support_CoordinatorLayout = 2132018019;
    }
}
