/*
 * Each field is the int of the same-named R.color entry; a colour is read from it through a
 * Context or Resources lookup, and the int itself is not a colour value.
 */
package app.resources14;

import taxi.tapsi.passenger.R;

/**
 * The colour resource ids this package uses, as compile-time constants read from R.
 */
public final class ColorRes {
    /**
     * A colour resource, not the theme attribute R.attr.colorPrimary used in AttrResources; their
     * ids differ and cannot replace each other.
     */
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorSuccess = R.color.colorSuccess;
    public static final int grey = R.color.grey;
    public static final int loyalty_home_description = R.color.loyalty_home_description;
    public static final int loyalty_home_inprogress_progress_bar = R.color.loyalty_home_inprogress_progress_bar;
    public static final int loyalty_store_item_header = R.color.loyalty_store_item_header;
    public static final int loyalty_store_item_number = R.color.loyalty_store_item_number;
    public static final int loyalty_store_special_item_description = R.color.loyalty_store_special_item_description;
    public static final int loyalty_store_special_item_header = R.color.loyalty_store_special_item_header;
    public static final int loyalty_tier_state_unavailable = R.color.loyalty_tier_state_unavailable;
    public static final int white = R.color.white;
}
