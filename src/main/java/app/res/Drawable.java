package app.res;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class Drawable {
    public static final int ic_general_fav = R.drawable.ic_general_fav;
}
