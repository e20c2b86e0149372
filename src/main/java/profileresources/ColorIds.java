package profileresources;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class ColorIds {
    public static final int colorButtonDisabled = R.color.colorButtonDisabled;
}
