package app.resources4;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class Drawables {
    public static final int ic_arrow_forward = R.drawable.ic_arrow_forward;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_handle_bottom_sheet = R.drawable.ic_handle_bottom_sheet;
}
