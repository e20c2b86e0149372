package app.di2;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class ColorRes {
    public static final int colorButtonDisabled = R.color.colorButtonDisabled;
    public static final int colorPrimary = R.color.colorPrimary;
}
