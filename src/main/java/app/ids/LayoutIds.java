package app.ids;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    public static final int item_ride_preview_selected = R.layout.item_ride_preview_selected;
}
