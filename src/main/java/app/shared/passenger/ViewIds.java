package app.shared.passenger;

import taxi.tapsi.passenger.R;

/**
 * The view id resource ids this package uses, as compile-time constants read from R.
 */
public final class ViewIds {
    public static final int workSuggest = R.id.workSuggest;
}
