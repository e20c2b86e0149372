/*
 * Gives the menu package's drawable ids as public static int fields, each copied from the
 * R.drawable field of the same name. Code in this package refers to these names in place of R
 * directly. Renaming or removing a drawable means editing its line here too.
 */
package menu;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableResources {
    public static final int ic_avatar = R.drawable.ic_avatar;
    public static final int ic_menu_bnpl = R.drawable.ic_menu_bnpl;
    public static final int ic_menu_coupon = R.drawable.ic_menu_coupon;
    public static final int ic_menu_credit_black = R.drawable.ic_menu_credit_black;
    public static final int ic_menu_inbox = R.drawable.ic_menu_inbox;
    public static final int ic_menu_recents = R.drawable.ic_menu_recents;
    public static final int ic_menu_referral = R.drawable.ic_menu_referral;
    public static final int ic_menu_safety = R.drawable.ic_menu_safety;
    public static final int ic_menu_saved_pace = R.drawable.ic_menu_saved_pace;
    public static final int ic_menu_settings_black = R.drawable.ic_menu_settings_black;
    public static final int ic_menu_tapsi_ship = R.drawable.ic_menu_tapsi_ship;
}
