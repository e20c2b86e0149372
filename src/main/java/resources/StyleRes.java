package resources;

import taxi.tapsi.passenger.R;

/**
 * The style resource ids this package uses, as compile-time constants read from R.
 */
public final class StyleRes {
    public static final int Tap30_Button = R.style.Tap30_Button;
}
