package app.midera;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class Colors {
    public static final int midera_error = R.color.midera_error;
    public static final int midera_success = R.color.midera_success;
}
