package menu;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutResources {
    public static final int menu_drawer_layout = R.layout.menu_drawer_layout;
}
