/*
 * Fixed integer constants named for card view background colors and shadow start and end colors.
 */
package resources;

public final class CardViewColors {
    public static final int cardview_dark_background = 2131099728;
    public static final int cardview_light_background = 2131099729;
    public static final int cardview_shadow_end_color = 2131099730;
    public static final int cardview_shadow_start_color = 2131099731;
}
