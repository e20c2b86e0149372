package app.resources2;

import taxi.tapsi.passenger.R;

/**
 * The theme attribute resource ids this package uses, as compile-time constants read from R.
 */
public final class ThemeAttrs {
    public static final int selectableItemBackground = R.attr.selectableItemBackground;
}
