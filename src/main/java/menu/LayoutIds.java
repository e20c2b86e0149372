package menu;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    public static final int count_up_badge = R.layout.count_up_badge;
    public static final int menu_bnpl_item = R.layout.menu_bnpl_item;
    public static final int menu_button = R.layout.menu_button;
    public static final int menu_drawer_layout = R.layout.menu_drawer_layout;
    public static final int menu_general_item = R.layout.menu_general_item;
}
