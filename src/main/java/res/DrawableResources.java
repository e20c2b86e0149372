package res;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableResources {
    public static final int ic_suggestion_arrow = R.drawable.ic_suggestion_arrow;
}
