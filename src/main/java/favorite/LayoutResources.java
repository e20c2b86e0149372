package favorite;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutResources {
    public static final int dialog_screen_add_favorite = R.layout.dialog_screen_add_favorite;
}
