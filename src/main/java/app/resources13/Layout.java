/*
 * Each field holds the same int as the R.layout entry it names, ready for inflation or for any
 * layout-id argument; nothing here is computed, ordered or shared beyond those values.
 */
package app.resources13;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class Layout {
    public static final int dialog_turnongps = R.layout.dialog_turnongps;
    public static final int dialog_turnongps_safety = R.layout.dialog_turnongps_safety;
    public static final int fragment_search_fullscreen = R.layout.fragment_search_fullscreen;
    public static final int item_search = R.layout.item_search;
    public static final int item_search_fullscreen = R.layout.item_search_fullscreen;
    public static final int item_search_fullscreen_loading = R.layout.item_search_fullscreen_loading;
    public static final int item_search_loading = R.layout.item_search_loading;
    public static final int screen_search_fullscreen = R.layout.screen_search_fullscreen;
    public static final int view_noresult_search = R.layout.view_noresult_search;
    public static final int widget_search_box = R.layout.widget_search_box;
    /**
     * The field takes the layout's name exactly as it stands, so the two must be renamed together
     * or the R lookup fails to compile.
     */
    public static final int wrapper_origin_destinatin_widget_search_box = R.layout.wrapper_origin_destinatin_widget_search_box;
}
