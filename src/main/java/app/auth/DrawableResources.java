package app.auth;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableResources {
    public static final int ic_edit_primary = R.drawable.ic_edit_primary;
}
