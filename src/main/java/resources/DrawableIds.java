package resources;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableIds {
    public static final int ic_arrow_orange = R.drawable.ic_arrow_orange;
    public static final int ic_body = R.drawable.ic_body;
    public static final int ic_cross_new = R.drawable.ic_cross_new;
    public static final int ic_faq = R.drawable.ic_faq;
    public static final int ic_history_new = R.drawable.ic_history_new;
    public static final int ic_terms_conditions = R.drawable.ic_terms_conditions;
}
