package app.core.passenger.carpool.suggest;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestDrawables {
    public static final int background_rounded_ticket = R.drawable.background_rounded_ticket;
    public static final int ic_back_primary = R.drawable.ic_back_primary;
    public static final int ic_destination_gray = R.drawable.ic_destination_gray;
    public static final int ic_destination_point_stroke_green = R.drawable.ic_destination_point_stroke_green;
    public static final int ic_timer = R.drawable.ic_timer;
}
