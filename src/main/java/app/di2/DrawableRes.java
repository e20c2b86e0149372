/*
 * Each field copies one R.drawable id under the same name, so code in this package can name its
 * drawables through this class. The int values are whatever R assigns and only identify the
 * resource.
 */
package app.di2;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableRes {
    /**
     * Fields are sorted alphabetically by resource name, with an underscore sorting before a
     * letter, which is why ic_check_circle_fill comes before ic_checked_circle.
     */
    public static final int back = R.drawable.back;
    public static final int bnpl = R.drawable.bnpl;
    public static final int cash = R.drawable.cash;
    /**
     * Renaming or removing a drawable makes its matching line here fail to compile, so this class
     * has to change together with the drawable set.
     */
    public static final int ic_account_circle_black = R.drawable.ic_account_circle_black;
    public static final int ic_add = R.drawable.ic_add;
    public static final int ic_back_primary = R.drawable.ic_back_primary;
    public static final int ic_chat_call = R.drawable.ic_chat_call;
    public static final int ic_chat_message_small = R.drawable.ic_chat_message_small;
    public static final int ic_chat_notification = R.drawable.ic_chat_notification;
    public static final int ic_check_circle_fill = R.drawable.ic_check_circle_fill;
    public static final int ic_checked_circle = R.drawable.ic_checked_circle;
    public static final int ic_chevron_up = R.drawable.ic_chevron_up;
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_destination_gray = R.drawable.ic_destination_gray;
    public static final int ic_direct_debit = R.drawable.ic_direct_debit;
    public static final int ic_edit_dot = R.drawable.ic_edit_dot;
    public static final int ic_edit_pen = R.drawable.ic_edit_pen;
    public static final int ic_error_circle_fill_new = R.drawable.ic_error_circle_fill_new;
    public static final int ic_option = R.drawable.ic_option;
    public static final int ic_origin_gray = R.drawable.ic_origin_gray;
    public static final int ic_plus_fat = R.drawable.ic_plus_fat;
    public static final int ic_reason_selected = R.drawable.ic_reason_selected;
    public static final int ic_ride_destination_marker = R.drawable.ic_ride_destination_marker;
    public static final int ic_ride_origin_marker = R.drawable.ic_ride_origin_marker;
    public static final int ic_round_trip_black_color = R.drawable.ic_round_trip_black_color;
    public static final int ic_small_notification = R.drawable.ic_small_notification;
    public static final int ic_un_checked_circle = R.drawable.ic_un_checked_circle;
    public static final int img_credit_activate_direct_debit = R.drawable.img_credit_activate_direct_debit;
    /**
     * Each value is a constant expression, so callers compiled against this class get the number
     * inlined. If resource ids change, those callers need recompiling too.
     */
    public static final int mapbox_compass_icon = R.drawable.mapbox_compass_icon;
    public static final int safety_red_dot_gray_border = R.drawable.safety_red_dot_gray_border;
    public static final int tapsi_wallet = R.drawable.tapsi_wallet;
    public static final int tip = R.drawable.tip;
    public static final int top_up = R.drawable.top_up;
}
