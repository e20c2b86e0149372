package home;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class Drawable {
    public static final int fullpage = R.drawable.fullpage;
}
