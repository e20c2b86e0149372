package app.resources2;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutResources {
    public static final int screen_select_favorite_on_map = R.layout.screen_select_favorite_on_map;
}
