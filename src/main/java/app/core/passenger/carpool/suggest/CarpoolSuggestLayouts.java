package app.core.passenger.carpool.suggest;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestLayouts {
    public static final int fragment_carpool_guide = R.layout.fragment_carpool_guide;
    public static final int item_carpool_bullet = R.layout.item_carpool_bullet;
    public static final int screen_ticket_notification = R.layout.screen_ticket_notification;
}
