package rideresources;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class Colors {
    public static final int black = R.color.black;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int grey = R.color.grey;
    public static final int rate_trip_view_background = R.color.rate_trip_view_background;
}
