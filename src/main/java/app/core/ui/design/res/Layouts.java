package app.core.ui.design.res;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class Layouts {
    public static final int carpool_fab_destination = R.layout.carpool_fab_destination;
}
