package taxi.tap30.passenger.feature.carpool;

import taxi.tapsi.passenger.R;

/**
 * The string resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestStrings {
    public static final int error_unknown = R.string.error_unknown;
    public static final int nearest_station_carpool = R.string.nearest_station_carpool;
    public static final int not_station_near = R.string.not_station_near;
    public static final int submit_suggest_succes = R.string.submit_suggest_succes;
}
