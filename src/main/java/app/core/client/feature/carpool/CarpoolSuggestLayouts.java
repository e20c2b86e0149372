package app.core.client.feature.carpool;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestLayouts {
    public static final int carpool_fab_layout = R.layout.carpool_fab_layout;
}
