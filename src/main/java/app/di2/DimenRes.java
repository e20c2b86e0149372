package app.di2;

import taxi.tapsi.passenger.R;

/**
 * The dimension resource ids this package uses, as compile-time constants read from R.
 */
public final class DimenRes {
    public static final int button_height_small = R.dimen.button_height_small;
    public static final int tip_contact_min_height = R.dimen.tip_contact_min_height;
    public static final int tip_height = R.dimen.tip_height;
}
