package app.res;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class Drawables {
    public static final int ic_round_trip = R.drawable.ic_round_trip;
    public static final int ic_round_trip_black_color = R.drawable.ic_round_trip_black_color;
    public static final int ic_time = R.drawable.ic_time;
}
