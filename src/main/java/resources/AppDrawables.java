package resources;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class AppDrawables {
    public static final int ic_general_fav = R.drawable.ic_general_fav;
    public static final int ic_home_fav = R.drawable.ic_home_fav;
    public static final int ic_plus_fat = R.drawable.ic_plus_fat;
    public static final int ic_work_fav = R.drawable.ic_work_fav;
}
