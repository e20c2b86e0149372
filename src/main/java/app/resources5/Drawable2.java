/*
 * Integer resource ids for drawables, with one constant per drawable name.
 */
package app.resources5;

public final class Drawable2 {
    /**
     * This field is assigned in the static block instead of inline. Unlike the other fields, it is
     * therefore not a compile-time constant and is read at run time rather than copied into
     * callers.
     */
    public static final int abc_vector_test;
    public static final int notification_action_background = 2131231623;
    public static final int notification_bg = 2131231624;
    public static final int notification_bg_low = 2131231625;
    public static final int notification_bg_low_normal = 2131231626;
    public static final int notification_bg_low_pressed = 2131231627;
    public static final int notification_bg_normal = 2131231628;
    public static final int notification_bg_normal_pressed = 2131231629;
    public static final int notification_icon_background = 2131231630;
    public static final int notification_template_icon_bg = 2131231632;
    public static final int notification_template_icon_low_bg = 2131231633;
    public static final int notification_tile_bg = 2131231634;
    public static final int notify_panel_notification_icon_bg = 2131231635;

    static {
        abc_vector_test = 2131230804;
    }
}
