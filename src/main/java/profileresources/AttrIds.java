package profileresources;

import taxi.tapsi.passenger.R;

/**
 * The theme attribute resource ids this package uses, as compile-time constants read from R.
 */
public final class AttrIds {
    public static final int colorPrimary = R.attr.colorPrimary;
}
