/*
 * Each field holds the int of the same-named R.layout entry, for inflation or for any layout-id
 * argument; these are plain values with no state or call order.
 */
package app.resources3;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutRes {
    public static final int button_loadable = R.layout.button_loadable;
    public static final int custom_dialog = R.layout.custom_dialog;
    /**
     * layout_map_pin and layout_map_pin_new are separate layouts, so editing one leaves the other
     * unchanged.
     */
    public static final int layout_map_pin = R.layout.layout_map_pin;
    public static final int layout_map_pin_new = R.layout.layout_map_pin_new;
    public static final int map_tooltip_view = R.layout.map_tooltip_view;
    public static final int screen_ticket_notification = R.layout.screen_ticket_notification;
    public static final int tooltip_layout = R.layout.tooltip_layout;
    public static final int view_cicular_tooltip = R.layout.view_cicular_tooltip;
    public static final int view_dialog = R.layout.view_dialog;
    public static final int view_fancytoolbar = R.layout.view_fancytoolbar;
    public static final int view_primary_button = R.layout.view_primary_button;
    public static final int view_secondary_button = R.layout.view_secondary_button;
    public static final int widget_setting = R.layout.widget_setting;
}
