package app.resources;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class ColorRes {
    public static final int gray5 = R.color.gray5;
}
