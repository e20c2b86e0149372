/*
 * Each field copies one string resource id from R unchanged and under the same name, and callers
 * get the text by passing these ids to a Context or Resources.
 */
package app.core.passenger.carpool.suggest;

import taxi.tapsi.passenger.R;

/**
 * The string resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestStrings {
    public static final int carpoolTicket = R.string.carpoolTicket;
    public static final int carpool_guide = R.string.carpool_guide;
    /**
     * The five numbered description strings are separate resources, and nothing here puts them in
     * a list or an order.
     */
    public static final int carpool_guide_description1 = R.string.carpool_guide_description1;
    public static final int carpool_guide_description2 = R.string.carpool_guide_description2;
    public static final int carpool_guide_description3 = R.string.carpool_guide_description3;
    public static final int carpool_guide_description4 = R.string.carpool_guide_description4;
    public static final int carpool_guide_description5 = R.string.carpool_guide_description5;
    public static final int carpool_reminder_description = R.string.carpool_reminder_description;
    public static final int reminderOfCarpoolTicket = R.string.reminderOfCarpoolTicket;
}
