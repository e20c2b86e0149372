package app.core.passenger.features.carpool;

import taxi.tapsi.passenger.R;

/**
 * The string resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestStrings {
    public static final int ecoline_ticket = R.string.ecoline_ticket;
    public static final int error_unknown = R.string.error_unknown;
    public static final int no_navigation_app = R.string.no_navigation_app;
    public static final int origin_station = R.string.origin_station;
    public static final int pay_cost = R.string.pay_cost;
    public static final int ticket_code_formatted = R.string.ticket_code_formatted;
    public static final int toman_only = R.string.toman_only;
}
