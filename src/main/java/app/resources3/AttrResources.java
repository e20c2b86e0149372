/*
 * Each field is an R.attr id, which names a theme attribute rather than a value: the colour or
 * size comes from resolving it against the current theme, so the result follows whichever theme is
 * in use.
 */
package app.resources3;

import taxi.tapsi.passenger.R;

/**
 * The theme attribute resource ids this package uses, as compile-time constants read from R.
 */
public final class AttrResources {
    public static final int actionBarSize = R.attr.actionBarSize;
    public static final int colorButtonTextPrimary = R.attr.colorButtonTextPrimary;
    public static final int colorDisabledBackground = R.attr.colorDisabledBackground;
    public static final int colorInverse = R.attr.colorInverse;
    public static final int colorInverseRipple = R.attr.colorInverseRipple;
    public static final int colorOnPrimary = R.attr.colorOnPrimary;
    /**
     * This is a different id from the colour resource R.color.colorPrimary, which gives a fixed
     * colour instead of the theme's.
     */
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int colorSecondary = R.attr.colorSecondary;
    public static final int colorTextDisabled = R.attr.colorTextDisabled;
    public static final int primaryMellow = R.attr.primaryMellow;
    public static final int themeTextColorDefault = R.attr.themeTextColorDefault;
    public static final int white_mellow = R.attr.white_mellow;
}
