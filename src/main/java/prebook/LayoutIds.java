package prebook;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    public static final int dialog_prebook_hint = R.layout.dialog_prebook_hint;
    public static final int screen_datepickerprebook = R.layout.screen_datepickerprebook;
    public static final int screen_submitprebook = R.layout.screen_submitprebook;
    public static final int screen_ticket_notification = R.layout.screen_ticket_notification;
}
