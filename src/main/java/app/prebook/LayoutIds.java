package app.prebook;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    public static final int dialog_prebook_hint = R.layout.dialog_prebook_hint;
    public static final int item_datepicker = R.layout.item_datepicker;
    public static final int layout_submitprebook_dots = R.layout.layout_submitprebook_dots;
    public static final int screen_cancel_prebook = R.layout.screen_cancel_prebook;
    public static final int screen_datepickerprebook = R.layout.screen_datepickerprebook;
    public static final int screen_submitprebook = R.layout.screen_submitprebook;
}
