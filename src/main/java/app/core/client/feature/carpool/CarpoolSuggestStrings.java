package app.core.client.feature.carpool;

import taxi.tapsi.passenger.R;

/**
 * The string resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestStrings {
    public static final int nearest_station_carpool = R.string.nearest_station_carpool;
    public static final int not_station_near = R.string.not_station_near;
}
