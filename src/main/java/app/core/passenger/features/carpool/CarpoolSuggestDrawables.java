package app.core.passenger.features.carpool;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestDrawables {
    public static final int carpool_transaction_ticket_info_round_white_two = R.drawable.carpool_transaction_ticket_info_round_white_two;
    public static final int ic_back_primary = R.drawable.ic_back_primary;
    public static final int ic_call_orange = R.drawable.ic_call_orange;
    public static final int ic_carpool_cancel_orange = R.drawable.ic_carpool_cancel_orange;
    public static final int ic_forward = R.drawable.ic_forward;
}
