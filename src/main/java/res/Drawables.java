package res;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class Drawables {
    public static final int ic_subscription_white = R.drawable.ic_subscription_white;
}
