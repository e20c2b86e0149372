package app.guide;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutResources {
    public static final int dialog_guide = R.layout.dialog_guide;
    public static final int item_guide_disclaimer = R.layout.item_guide_disclaimer;
    public static final int item_guide_rule = R.layout.item_guide_rule;
}
