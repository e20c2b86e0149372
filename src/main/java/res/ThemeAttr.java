package res;

import taxi.tapsi.passenger.R;

/**
 * The theme attribute resource ids this package uses, as compile-time constants read from R.
 */
public final class ThemeAttr {
    public static final int colorTextDisabled = R.attr.colorTextDisabled;
    public static final int titleTextColor = R.attr.titleTextColor;
}
