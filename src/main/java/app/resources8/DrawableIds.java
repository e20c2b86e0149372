/*
 * Each field holds the int of the same-named R.drawable entry, usable wherever a drawable id is
 * accepted; the values carry no state and need no call order.
 */
package app.resources8;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableIds {
    /**
     * This is the same id as bottom_sheet_error in this package's Drawables, since both read the
     * same R entry.
     */
    public static final int bottom_sheet_error = R.drawable.bottom_sheet_error;
    public static final int ic_24_ic_chevron_right_24 = R.drawable.ic_24_ic_chevron_right_24;
    public static final int ic_back_new = R.drawable.ic_back_new;
    /**
     * Equal to ic_back_primary in app.resources.DrawableIds, as both copy
     * R.drawable.ic_back_primary.
     */
    public static final int ic_back_primary = R.drawable.ic_back_primary;
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_control_checkbox_off_active = R.drawable.ic_control_checkbox_off_active;
    public static final int ic_control_checkbox_on_active = R.drawable.ic_control_checkbox_on_active;
    public static final int ic_info_circle_new = R.drawable.ic_info_circle_new;
    public static final int ic_navigation_close = R.drawable.ic_navigation_close;
    public static final int ic_setting_blue = R.drawable.ic_setting_blue;
    public static final int ic_successful = R.drawable.ic_successful;
    public static final int ic_warning_new = R.drawable.ic_warning_new;
    public static final int img_placeholder_bnpl_onboarding_3 = R.drawable.img_placeholder_bnpl_onboarding_3;
}
