package app.res;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class ColorResources {
    public static final int black = R.color.black;
    public static final int colorBackground = R.color.colorBackground;
    public static final int colorOnBackgroundSecondaryDark = R.color.colorOnBackgroundSecondaryDark;
    public static final int colorSecondary = R.color.colorSecondary;
    public static final int loyalty_store_star_background_green = R.color.loyalty_store_star_background_green;
    public static final int white = R.color.white;
}
