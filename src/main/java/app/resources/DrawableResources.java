/*
 * Each field repeats the int of the same-named entry in R.drawable, so passing either one to an
 * image view or a resource lookup gives the same drawable; the fields share no state and need no
 * call order.
 */
package app.resources;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableResources {
    public static final int bg_dd_announcement = R.drawable.bg_dd_announcement;
    public static final int ic_arrow_down = R.drawable.ic_arrow_down;
    public static final int ic_arrow_forward_small = R.drawable.ic_arrow_forward_small;
    public static final int ic_auto_charge = R.drawable.ic_auto_charge;
    public static final int ic_chevron_start = R.drawable.ic_chevron_start;
    public static final int ic_direct_debit_config = R.drawable.ic_direct_debit_config;
    public static final int ic_edit_pen = R.drawable.ic_edit_pen;
    public static final int ic_edit_primary = R.drawable.ic_edit_primary;
    public static final int ic_plus_fat = R.drawable.ic_plus_fat;
    public static final int ic_transaction_history = R.drawable.ic_transaction_history;
    /**
     * Field names equal the resource names, so renaming or deleting a drawable breaks the build
     * here until this table is changed to match.
     */
    public static final int img_credit_activate_direct_debit = R.drawable.img_credit_activate_direct_debit;
}
