/*
 * Mirrors drawable ids from the generated R class under the same names, so code in this package
 * can write DrawableResources.x for R.drawable.x. Each field is assigned once from the R.drawable
 * field of the same name. The fields are sorted by name, with the ic_ fields before the pin_
 * fields.
 */
package app.res;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableResources {
    public static final int ic_airport_favorite = R.drawable.ic_airport_favorite;
    public static final int ic_alert_default = R.drawable.ic_alert_default;
    public static final int ic_cab = R.drawable.ic_cab;
    /**
     * The _fav_sa ids for general, home and work are separate drawables from the _favorite ids
     * with the same word, so swapping one for the other changes the image shown.
     */
    public static final int ic_general_fav_sa = R.drawable.ic_general_fav_sa;
    public static final int ic_heart_favorite = R.drawable.ic_heart_favorite;
    public static final int ic_home_fav_sa = R.drawable.ic_home_fav_sa;
    public static final int ic_home_favorite = R.drawable.ic_home_favorite;
    public static final int ic_left_orange = R.drawable.ic_left_orange;
    public static final int ic_logo_english = R.drawable.ic_logo_english;
    public static final int ic_loyalty_border = R.drawable.ic_loyalty_border;
    public static final int ic_office_favorite = R.drawable.ic_office_favorite;
    public static final int ic_peyk = R.drawable.ic_peyk;
    public static final int ic_pin_error = R.drawable.ic_pin_error;
    public static final int ic_recent_black = R.drawable.ic_recent_black;
    public static final int ic_safety_v3_red = R.drawable.ic_safety_v3_red;
    public static final int ic_school_favorite = R.drawable.ic_school_favorite;
    public static final int ic_search_new = R.drawable.ic_search_new;
    public static final int ic_star_favorite = R.drawable.ic_star_favorite;
    public static final int ic_university_favorite = R.drawable.ic_university_favorite;
    public static final int ic_work_fav_sa = R.drawable.ic_work_fav_sa;
    public static final int ic_work_favorite = R.drawable.ic_work_favorite;
    /**
     * Each pin_ name except pin_recent has an ic_ field ending in _favorite with the same word,
     * and pin_recent shares its word with ic_recent_black; the two ids of such a pair are still
     * distinct ints.
     */
    public static final int pin_airport = R.drawable.pin_airport;
    public static final int pin_heart = R.drawable.pin_heart;
    public static final int pin_home = R.drawable.pin_home;
    public static final int pin_office = R.drawable.pin_office;
    public static final int pin_recent = R.drawable.pin_recent;
    public static final int pin_school = R.drawable.pin_school;
    public static final int pin_star = R.drawable.pin_star;
    public static final int pin_university = R.drawable.pin_university;
    public static final int pin_work = R.drawable.pin_work;
}
