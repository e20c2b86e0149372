package auth;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class Colors {
    public static final int confirmation_error = R.color.confirmation_error;
    public static final int textPrimary = R.color.textPrimary;
}
