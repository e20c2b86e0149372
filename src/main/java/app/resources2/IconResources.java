package app.resources2;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class IconResources {
    public static final int ic_delete = R.drawable.ic_delete;
    public static final int ic_edit_fav = R.drawable.ic_edit_fav;
}
