package app.home.res;

import taxi.tapsi.passenger.R;

/**
 * The string resource ids this package uses, as compile-time constants read from R.
 */
public final class StringResources {
    public static final int add_favorite_title = R.string.add_favorite_title;
}
