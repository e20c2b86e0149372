/*
 * Re-exposes the R.layout ids of the favourite dialogs and screens under the same names. A layout
 * that is renamed or removed in the resources stops this class from compiling.
 */
package favoriteresources;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class ResourceLayouts {
    public static final int dialog_removefavorite = R.layout.dialog_removefavorite;
    public static final int dialog_screen_add_favorite = R.layout.dialog_screen_add_favorite;
    public static final int dialog_screen_choose_favorite_icon = R.layout.dialog_screen_choose_favorite_icon;
    public static final int fragment_add_favorite_submit = R.layout.fragment_add_favorite_submit;
    public static final int fragment_favorite_list = R.layout.fragment_favorite_list;
    public static final int screen_favorite_suggestion = R.layout.screen_favorite_suggestion;
    public static final int screen_select_favorite_on_map = R.layout.screen_select_favorite_on_map;
}
