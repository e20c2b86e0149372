package prebook;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableIds {
    public static final int background_rounded_prebook = R.drawable.background_rounded_prebook;
    public static final int ic_pre_book_orange = R.drawable.ic_pre_book_orange;
}
