/*
 * Each field holds the int of the same-named R.layout entry, for inflation or a layout-id
 * argument. Fields are sorted by resource name, so a new layout goes in at its alphabetical place
 * and a duplicate shows up next to its twin.
 */
package app.resources14;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    /**
     * The bottom-sheet picker, item_locale_datepicker and view_datepicker are three separate
     * layouts with three ids; editing one file leaves the others as they are.
     */
    public static final int bottomsheet_loyalty_datepicker = R.layout.bottomsheet_loyalty_datepicker;
    public static final int item_faq_child = R.layout.item_faq_child;
    public static final int item_locale_datepicker = R.layout.item_locale_datepicker;
    public static final int item_loyalty_hint_tier = R.layout.item_loyalty_hint_tier;
    public static final int item_loyalty_home_state_recycler = R.layout.item_loyalty_home_state_recycler;
    public static final int item_loyalty_level = R.layout.item_loyalty_level;
    public static final int item_loyalty_star_guide = R.layout.item_loyalty_star_guide;
    public static final int item_loyalty_store = R.layout.item_loyalty_store;
    public static final int item_loyalty_store_header = R.layout.item_loyalty_store_header;
    public static final int item_loyalty_transaction = R.layout.item_loyalty_transaction;
    /**
     * The transaction row and its header are separate layouts with separate ids.
     */
    public static final int item_loyalty_transactionheader = R.layout.item_loyalty_transactionheader;
    public static final int layout_loyalty_score_dark = R.layout.layout_loyalty_score_dark;
    public static final int loyalty_faq_item = R.layout.loyalty_faq_item;
    public static final int loyalty_tiers_state = R.layout.loyalty_tiers_state;
    public static final int screen_intro_loyalty = R.layout.screen_intro_loyalty;
    public static final int screen_loyalty_confirm_purchase = R.layout.screen_loyalty_confirm_purchase;
    public static final int screen_loyalty_faq = R.layout.screen_loyalty_faq;
    public static final int screen_loyalty_home = R.layout.screen_loyalty_home;
    /**
     * The loading version of the home screen is its own layout with its own id, apart from
     * screen_loyalty_home above.
     */
    public static final int screen_loyalty_home_loading = R.layout.screen_loyalty_home_loading;
    public static final int screen_loyalty_levels = R.layout.screen_loyalty_levels;
    public static final int screen_loyalty_purchase_item = R.layout.screen_loyalty_purchase_item;
    public static final int screen_loyalty_purchase_list = R.layout.screen_loyalty_purchase_list;
    public static final int screen_loyalty_purchased_item = R.layout.screen_loyalty_purchased_item;
    public static final int screen_loyalty_star_guide = R.layout.screen_loyalty_star_guide;
    public static final int screen_loyalty_successful_purchase = R.layout.screen_loyalty_successful_purchase;
    public static final int screen_loyalty_tier_upgrade = R.layout.screen_loyalty_tier_upgrade;
    public static final int screen_store_loyalty = R.layout.screen_store_loyalty;
    /**
     * An R.layout entry that is missing at build time makes its line here fail to compile, so
     * removing a layout means removing its field too.
     */
    public static final int view_datepicker = R.layout.view_datepicker;
}
