package app.core.passenger.features.carpool;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestLayouts {
    public static final int carpool_station_label_content = R.layout.carpool_station_label_content;
    public static final int fragment_carpool_ticket = R.layout.fragment_carpool_ticket;
    public static final int item_carpool_ticket_pair = R.layout.item_carpool_ticket_pair;
}
