package app.res;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class Colors {
    public static final int colorDisabled = R.color.colorDisabled;
    public static final int textSecondary = R.color.textSecondary;
}
