package app.di2;

import taxi.tapsi.passenger.R;

/**
 * The theme attribute resource ids this package uses, as compile-time constants read from R.
 */
public final class AttrRes {
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int titleTextColor = R.attr.titleTextColor;
}
