/*
 * Each field holds the int of the same-named R.drawable entry; the ids serve as image arguments
 * and carry no state or order between them.
 */
package app.resources2;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableResources {
    public static final int ic_add_with_background = R.drawable.ic_add_with_background;
    public static final int ic_empty_favorite_list = R.drawable.ic_empty_favorite_list;
    public static final int ic_general_fav = R.drawable.ic_general_fav;
    public static final int ic_home_fav = R.drawable.ic_home_fav;
    public static final int ic_option_fav = R.drawable.ic_option_fav;
    public static final int ic_vsearch = R.drawable.ic_vsearch;
    public static final int ic_work_fav = R.drawable.ic_work_fav;
    /**
     * The active and disabled my-location images are two separate ids; the caller picks one for
     * each state.
     */
    public static final int origin_active_my_location = R.drawable.origin_active_my_location;
    public static final int origin_disable_my_location = R.drawable.origin_disable_my_location;
}
