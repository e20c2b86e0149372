package resources;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class ColorIds {
    public static final int sos_red = R.color.sos_red;
    public static final int white = R.color.white;
}
