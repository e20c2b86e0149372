package home;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableResources {
    public static final int ic_origin_suggestion_mine = R.drawable.ic_origin_suggestion_mine;
    public static final int ic_origin_suggestion_others = R.drawable.ic_origin_suggestion_others;
}
