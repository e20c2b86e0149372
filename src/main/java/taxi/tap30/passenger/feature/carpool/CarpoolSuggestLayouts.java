package taxi.tap30.passenger.feature.carpool;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestLayouts {
    public static final int carpool_fab_layout = R.layout.carpool_fab_layout;
    public static final int fragment_carpool_suggest_time = R.layout.fragment_carpool_suggest_time;
    public static final int item_carpool_suggest_hour = R.layout.item_carpool_suggest_hour;
}
