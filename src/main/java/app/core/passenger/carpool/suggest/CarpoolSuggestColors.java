package app.core.passenger.carpool.suggest;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestColors {
    public static final int black = R.color.black;
    public static final int carpool_green = R.color.carpool_green;
    public static final int white = R.color.white;
}
