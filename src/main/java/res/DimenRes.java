package res;

import taxi.tapsi.passenger.R;

/**
 * The dimension resource ids this package uses, as compile-time constants read from R.
 */
public final class DimenRes {
    public static final int status_bar_height = R.dimen.status_bar_height;
}
