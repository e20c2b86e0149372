package app.resources;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableIds {
    public static final int ic_back_primary = R.drawable.ic_back_primary;
}
