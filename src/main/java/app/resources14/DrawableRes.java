/*
 * Each field is the int of the same-named R.drawable entry; the values are only ids, so a drawable
 * comes from a resource lookup or from handing the id to a view.
 */
package app.resources14;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableRes {
    public static final int ic_loyalty_star_disable = R.drawable.ic_loyalty_star_disable;
    public static final int ic_loyalty_star_white = R.drawable.ic_loyalty_star_white;
    public static final int loyalty_home_complete_progressbar_background = R.drawable.loyalty_home_complete_progressbar_background;
    public static final int loyalty_home_inprogress_progressbar_background = R.drawable.loyalty_home_inprogress_progressbar_background;
    public static final int loyalty_star_background_green = R.drawable.loyalty_star_background_green;
    public static final int loyalty_star_background_light = R.drawable.loyalty_star_background_light;
    /**
     * Regular and special store items have separate background ids, just as ColorRes keeps
     * separate header colours for the two.
     */
    public static final int loyalty_store_item_background = R.drawable.loyalty_store_item_background;
    public static final int loyalty_store_special_item_background = R.drawable.loyalty_store_special_item_background;
}
