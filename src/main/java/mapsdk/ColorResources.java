/*
 * Holds named int values as public static final fields, grouped by name prefix, with no methods
 * and nothing that changes after class initialization. Most are compile-time constants, which
 * compiling code copies in directly. The three set in the static block are instead read from this
 * class at run time.
 */
package mapsdk;

public final class ColorResources {

    /**
     * Blank final: the static block below must assign it exactly once, or the class fails to
     * compile.
     */
    public static final int mapbox_gray_dark;
    public static final int mapbox_blue;

    public static final int mapbox_location_layer_blue = 2131099921;
    public static final int mapbox_location_layer_gray = 2131099922;
    public static final int mapbox_gray;
    public static final int notification_icon_bg_color =
            2131100013;
    public static final int ripple_material_light =
            2131100066;
    public static final int secondary_text_default_material_light =
            2131100074;
    public static final int secondary_text_default_material_dark =
            2131100073;
    public static final int primary_text_default_material_dark =
            2131100034;
    /**
     * DrawableResources declares a field with this same name but a different value, so a
     * simple-name static import of both clashes; qualify it by class.
     */
    public static final int common_google_signin_btn_text_dark = 2131099773;
    public static final int common_google_signin_btn_text_dark_default =
            2131099774;
    public static final int common_google_signin_btn_text_dark_disabled =
            2131099775;
    public static final int common_google_signin_btn_text_dark_focused =
            2131099776;

    public static final int common_google_signin_btn_text_dark_pressed =
            2131099777;
    public static final int common_google_signin_btn_text_light =
            2131099778;

    public static final int notification_action_color_filter =
            2131100011;
    public static final int common_google_signin_btn_text_light_default =
            2131099779;
    public static final int common_google_signin_btn_text_light_disabled =
            2131099780;

    public static final int common_google_signin_btn_text_light_focused =
            2131099781;
    public static final int common_google_signin_btn_text_light_pressed =
            2131099782;

    public static final int common_google_signin_btn_tint =
            2131099783;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Since these are not constants, they cannot be switch case labels, and code that uses
        // them picks up a changed value without being recompiled.
        mapbox_blue = 2131099918;
        mapbox_gray = 2131099919;
        mapbox_gray_dark = 2131099920;
    }
}
