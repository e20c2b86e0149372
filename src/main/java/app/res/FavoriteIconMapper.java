/*
 * Turns a saved place's nullable icon id into a drawable resource id, either a map pin or a list
 * icon. Both methods read each SmartLocationIcon id in turn and compare it with the argument,
 * taking the first match, so the order of checks decides the result if two icons ever share an id.
 * Neither method fails on null: a null or unmatched id falls through to that method's default.
 */
package app.res;

import taxi.tap30.SmartLocationIcon;

/**
 * Stateless: both methods are static and keep no data between calls.
 */
public final class FavoriteIconMapper {
    /**
     * The pin chain has no RECENT check, so null, RECENT's id and any unknown id all end at
     * pin_recent. Example: WORK's id fails the HOME test and returns pin_work at the second step.
     */
    public static final int mapFavoriteIconToPinResource(Integer iconId) {
        int i;
        int id = SmartLocationIcon.HOME.getId();
        // The null test comes first in every branch, so unboxing never runs on a null Integer.
        if (iconId != null && iconId.intValue() == id) {
            i = DrawableResources.pin_home;
        } else {
            int id2 = SmartLocationIcon.WORK.getId();
            if (iconId != null && iconId.intValue() == id2) {
                i = DrawableResources.pin_work;
            } else {
                int id3 = SmartLocationIcon.OFFICE.getId();
                if (iconId != null && iconId.intValue() == id3) {
                    i = DrawableResources.pin_office;
                } else {
                    int id4 = SmartLocationIcon.HEART.getId();
                    if (iconId != null && iconId.intValue() == id4) {
                        i = DrawableResources.pin_heart;
                    } else {
                        int id5 = SmartLocationIcon.UNIVERSITY.getId();
                        if (iconId != null && iconId.intValue() == id5) {
                            i = DrawableResources.pin_university;
                        } else {
                            int id6 = SmartLocationIcon.SCHOOL.getId();
                            if (iconId != null && iconId.intValue() == id6) {
                                i = DrawableResources.pin_school;
                            } else {
                                int id7 = SmartLocationIcon.STAR.getId();
                                if (iconId != null && iconId.intValue() == id7) {
                                    i = DrawableResources.pin_star;
                                } else {
                                    int id8 = SmartLocationIcon.AIRPORT.getId();
                                    // AIRPORT is the last icon tested, and any value still
                                    // unmatched here, null included, gets the pin_recent default.
                                    i = (iconId != null && iconId.intValue() == id8) ? DrawableResources.pin_airport : DrawableResources.pin_recent;
                                }
                            }
                        }
                    }
                }
            }
        }
        return i;
    }

    /**
     * List icons test RECENT first and have no STAR branch, so STAR's id, null and unknown ids all
     * give ic_star_favorite. The pin version's default is the recent pin instead.
     */
    public static final int mapFavoriteIconToResource(Integer iconId) {
        int i;
        int id = SmartLocationIcon.RECENT.getId();
        if (iconId != null && iconId.intValue() == id) {
            i = DrawableResources.ic_recent_black;
        } else {
            int id2 = SmartLocationIcon.HOME.getId();
            if (iconId != null && iconId.intValue() == id2) {
                i = DrawableResources.ic_home_favorite;
            } else {
                int id3 = SmartLocationIcon.WORK.getId();
                if (iconId != null && iconId.intValue() == id3) {
                    i = DrawableResources.ic_work_favorite;
                } else {
                    int id4 = SmartLocationIcon.OFFICE.getId();
                    if (iconId != null && iconId.intValue() == id4) {
                        i = DrawableResources.ic_office_favorite;
                    } else {
                        int id5 = SmartLocationIcon.HEART.getId();
                        if (iconId != null && iconId.intValue() == id5) {
                            i = DrawableResources.ic_heart_favorite;
                        } else {
                            int id6 = SmartLocationIcon.UNIVERSITY.getId();
                            if (iconId != null && iconId.intValue() == id6) {
                                i = DrawableResources.ic_university_favorite;
                            } else {
                                int id7 = SmartLocationIcon.SCHOOL.getId();
                                if (iconId != null && iconId.intValue() == id7) {
                                    i = DrawableResources.ic_school_favorite;
                                } else {
                                    int id8 = SmartLocationIcon.AIRPORT.getId();
                                    // Passing null walks all eight checks, each failing on its
                                    // null test, and returns ic_star_favorite.
                                    i = (iconId != null && iconId.intValue() == id8) ? DrawableResources.ic_airport_favorite : DrawableResources.ic_star_favorite;
                                }
                            }
                        }
                    }
                }
            }
        }
        return i;
    }
}
