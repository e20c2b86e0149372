/*
 * Named int constants for notification layouts: simple, big-text, rtl and template variants. The
 * values are distinct and rise in declaration order. As compile-time constants they are inlined
 * into every class that reads them.
 */
package app.push.internal;

public final class NotificationLayoutIds {
    public static final int big_text_notification = 2131558451;

    public static final int no_pic_big_text_notification=2131558790;
    public static final int notification_action=2131558791;

    public static final int notification_action_tombstone = 2131558792;

    public static final int notification_template_custom_big = 2131558795;

    public static final int notification_template_icon_group = 2131558796;

    public static final int notification_template_part_chronometer = 2131558797;

    public static final int notification_template_part_time = 2131558798;

    public static final int rtl_big_text_notification = 2131558817;

    public static final int rtl_simple_notification = 2131558818;

    public static final int simple_notification=2131558915;

}
