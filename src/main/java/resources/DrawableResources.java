package resources;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableResources {
    public static final int fav_pin = R.drawable.fav_pin;
    public static final int ic_chevron_start = R.drawable.ic_chevron_start;
    public static final int ic_direct_debit_config = R.drawable.ic_direct_debit_config;
    public static final int ic_in_ride_auto_charge_primary = R.drawable.ic_in_ride_auto_charge_primary;
}
