package app.resources;

import taxi.tapsi.passenger.R;

/**
 * The dimension resource ids this package uses, as compile-time constants read from R.
 */
public final class DimenResources {
    public static final int tip_contact_min_height = R.dimen.tip_contact_min_height;
}
