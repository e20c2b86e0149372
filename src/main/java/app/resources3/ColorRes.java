package app.resources3;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class ColorRes {
    public static final int bubble_view_color = R.color.bubble_view_color;
    public static final int circle_tooltip_blur = R.color.circle_tooltip_blur;
    public static final int colorOnDisabled = R.color.colorOnDisabled;
    public static final int tooltip_background = R.color.tooltip_background;
    public static final int tooltip_textcolor = R.color.tooltip_textcolor;
    public static final int ui_black = R.color.ui_black;
    public static final int white = R.color.white;
}
