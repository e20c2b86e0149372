/*
 * Declares named int values as public static final fields, grouped by name prefix, with no
 * methods. Inline-initialized fields are compile-time constants copied into the code that uses
 * them. The seven blank finals are set in the static block and read from this class at run time,
 * so only they take effect in users without recompiling them. Values are unique across the class,
 * and the mapbox_ ones run consecutively from 2131231568 to 2131231586.
 */
package mapsdk;

public final class DrawableResources {

    public static final int mapbox_info_icon_default = 2131231570;
    public static final int mapbox_info_icon_selected = 2131231571;
    public static final int mapbox_markerview_icon_default = 2131231575;
    public static final int mapbox_mylocation_bg_shape = 2131231576;

    public static final int mapbox_mylocation_icon_bearing = 2131231577;
    public static final int mapbox_mylocation_icon_default = 2131231578;
    public static final int mapbox_popup_window_transparent = 2131231579;
    public static final int mapbox_user_bearing_icon = 2131231581;
    public static final int mapbox_user_icon = 2131231582;
    public static final int mapbox_user_icon_stale = 2131231584;
    public static final int mapbox_user_puck_icon = 2131231585;
    public static final int mapbox_user_stroke_icon = 2131231586;

    /**
     * Blank final set to 2131231568 in the static block, one below mapbox_info_bg_selector and two
     * below mapbox_info_icon_default, so both styles of declaration share one numeric run.
     */
    public static final int mapbox_compass_icon;
    public static final int mapbox_info_bg_selector;
    public static final int mapbox_logo_helmet;
    public static final int mapbox_logo_icon;
    public static final int mapbox_marker_icon_default;
    public static final int mapbox_rounded_corner;
    public static final int mapbox_user_icon_shadow;

    /**
     * The notification_ and notify_ entries lie between 2131231623 and 2131231635, each value used
     * once.
     */
    public static final int notification_action_background =
            2131231623;

    public static final int notification_bg =
            2131231624;

    public static final int notification_bg_low =
            2131231625;

    public static final int notification_bg_low_normal =
            2131231626;

    public static final int notification_bg_low_pressed =
            2131231627;

    public static final int notification_bg_normal =
            2131231628;
    public static final int notification_bg_normal_pressed =
            2131231629;
    public static final int notification_icon_background =
            2131231630;
    public static final int notification_template_icon_bg =
            2131231632;
    public static final int notification_template_icon_low_bg =
            2131231633;
    public static final int notification_tile_bg =
            2131231634;
    public static final int notify_panel_notification_icon_bg =
            2131231635;

    /**
     * The googleg_ pair takes the adjacent values 2131231000 and 2131231001, apart from every
     * other range in this class.
     */
    public static final int googleg_disabled_color_18 =
            2131231000;
    public static final int googleg_standard_color_18 =
            2131231001;


    /**
     * The common_ entries, including common_full_open_on_phone at 2131230934, cover 2131230934 to
     * 2131230952 consecutively.
     */
    public static final int common_google_signin_btn_icon_dark =
            2131230935;

    public static final int common_google_signin_btn_icon_dark_focused =
            2131230936;
    public static final int common_google_signin_btn_icon_dark_normal =
            2131230937;
    public static final int common_google_signin_btn_icon_dark_normal_background =
            2131230938;
    public static final int common_google_signin_btn_icon_disabled =
            2131230939;
    public static final int common_google_signin_btn_icon_light =
            2131230940;
    public static final int common_google_signin_btn_icon_light_focused =
            2131230941;
    public static final int common_google_signin_btn_icon_light_normal =
            2131230942;
    public static final int common_google_signin_btn_icon_light_normal_background =
            2131230943;

    /**
     * ColorResources also declares common_google_signin_btn_text_dark and
     * common_google_signin_btn_text_light with different values, so statically importing both
     * classes' fields by simple name is ambiguous; qualify with the class.
     */
    public static final int common_google_signin_btn_text_dark =
            2131230944;
    public static final int common_google_signin_btn_text_dark_focused =
            2131230945;
    public static final int common_google_signin_btn_text_dark_normal =
            2131230946;
    public static final int common_google_signin_btn_text_dark_normal_background =
            2131230947;

    public static final int common_google_signin_btn_text_disabled =
            2131230948;
    public static final int common_google_signin_btn_text_light =
            2131230949;
    public static final int common_google_signin_btn_text_light_focused =
            2131230950;
    public static final int common_google_signin_btn_text_light_normal =
            2131230951;
    public static final int common_google_signin_btn_text_light_normal_background =
            2131230952;
    public static final int common_full_open_on_phone =
            2131230934;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Assignment order here has no effect on the result because none of these reads another
        // field; since they are not constants, they cannot be switch case labels.
        mapbox_compass_icon = 2131231568;
        mapbox_info_bg_selector = 2131231569;
        mapbox_logo_helmet = 2131231572;
        mapbox_logo_icon = 2131231573;
        mapbox_marker_icon_default = 2131231574;
        mapbox_rounded_corner = 2131231580;
        mapbox_user_icon_shadow = 2131231583;
    }
}
