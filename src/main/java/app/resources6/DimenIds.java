package app.resources6;

import taxi.tapsi.passenger.R;

/**
 * The dimension resource ids this package uses, as compile-time constants read from R.
 */
public final class DimenIds {
    public static final int chat_corner_radius_fully_rounded = R.dimen.chat_corner_radius_fully_rounded;
    public static final int chat_corner_radius_fully_rounded_new = R.dimen.chat_corner_radius_fully_rounded_new;
    public static final int chat_corner_radius_half_rounded = R.dimen.chat_corner_radius_half_rounded;
    public static final int chat_corner_radius_half_rounded_new = R.dimen.chat_corner_radius_half_rounded_new;
}
