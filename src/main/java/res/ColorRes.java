package res;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class ColorRes {
    public static final int white = R.color.white;
}
