/*
 * Groups named int values as public static final fields by prefix, with no methods and no state
 * that changes after class initialization. Fields given a value inline are compile-time constants
 * that other classes copy in when compiled. The blank finals get their values in the static block
 * and are read from this class at run time. The mapbox_ values, whichever way they are set,
 * together cover every number from 2131165402 to 2131165421 once.
 */
package mapsdk;

public final class DimensionResources {

    /**
     * Blank final; like the other fields without an initializer, it must be assigned exactly once
     * in the static block or compilation fails.
     */
    public static final int mapbox_four_dp;
    public static final int mapbox_eight_dp;
    public static final int mapbox_ninety_two_dp;
    public static final int mapbox_density_constant;
    /**
     * These three inline constants fill the numeric gap between the static-block values 2131165402
     * and 2131165406.
     */
    public static final int mapbox_defaultMultiTapMovementThreshold = 2131165403;
    public static final int mapbox_defaultScaleSpanSinceStartThreshold = 2131165404;
    public static final int mapbox_defaultShovePixelThreshold = 2131165405;
    public static final int mapbox_angular_velocity_multiplier;
    
    public static final int mapbox_minimum_angled_scale_speed;
    public static final int mapbox_minimum_scale_speed;
    public static final int mapbox_minimum_scale_velocity;
    public static final int mapbox_minimum_scale_span_when_rotating;
    public static final int mapbox_minimum_angular_velocity;
    public static final int mapbox_my_locationview_outer_circle = 2131165420;
    public static final int mapbox_internalMinSpan23 = 2131165411;
    public static final int mapbox_internalMinSpan24 = 2131165412;
    public static final int mapbox_locationComponentTrackingInitialMoveThreshold;
    public static final int mapbox_locationComponentTrackingMultiFingerMoveThreshold;
    public static final int mapbox_infowindow_margin;
    public static final int mapbox_infowindow_tipview_width;
    /**
     * The compat_ entries take the consecutive values 2131165283 to 2131165289, one each.
     */
    public static final int compat_button_inset_vertical_material =
            2131165284;

    public static final int compat_button_inset_horizontal_material =
            2131165283;

    public static final int compat_button_padding_vertical_material =
            2131165286;

    public static final int compat_button_padding_horizontal_material =
            2131165285;

    public static final int compat_control_corner_material =
            2131165287;

    public static final int compat_notification_large_icon_max_height =
            2131165288;

    public static final int compat_notification_large_icon_max_width =
            2131165289;

    
    /**
     * The notification_ entries are declared out of numeric order but together cover 2131165696 to
     * 2131165710 with no value repeated.
     */
    public static final int notification_big_circle_margin =
            2131165698;
    public static final int notification_media_narrow_margin =
            2131165703;
    public static final int notification_right_side_padding_top =
            2131165705;
    public static final int notification_small_icon_background_padding =
            2131165706;
    public static final int notification_small_icon_size_as_large =
            2131165707;
    public static final int notification_subtext_size =
            2131165708;
    public static final int notification_top_pad =
            2131165709;
    public static final int notification_large_icon_height =
            2131165700;
    public static final int notification_large_icon_width =
            2131165701;
    public static final int notification_main_column_padding_top =
            2131165702;
    public static final int notification_top_pad_large_text =
            2131165710;
    public static final int notification_action_icon_size =
            2131165696;
            
    public static final int notification_content_margin_start =
            2131165699;
    public static final int notification_action_text_size =
            2131165697;
            
    public static final int notification_right_icon_size =
            2131165704;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Static initializers run in textual order when the class is first initialized, but these
        // assignments can go in any order because none reads another field; as non-constants they
        // cannot serve as switch case labels.
        mapbox_angular_velocity_multiplier = 2131165402;
        mapbox_density_constant = 2131165406;
        mapbox_eight_dp = 2131165407;
        mapbox_four_dp = 2131165408;
        mapbox_infowindow_margin = 2131165409;
        mapbox_infowindow_tipview_width = 2131165410;
        mapbox_locationComponentTrackingInitialMoveThreshold = 2131165413;
        mapbox_locationComponentTrackingMultiFingerMoveThreshold = 2131165414;
        mapbox_minimum_angled_scale_speed = 2131165415;
        mapbox_minimum_angular_velocity = 2131165416;
        mapbox_minimum_scale_span_when_rotating = 2131165417;
        mapbox_minimum_scale_speed = 2131165418;
        mapbox_minimum_scale_velocity = 2131165419;
        mapbox_ninety_two_dp = 2131165421;
    }
}
