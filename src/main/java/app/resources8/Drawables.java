package app.resources8;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class Drawables {
    public static final int bottom_sheet_error = R.drawable.bottom_sheet_error;
}
