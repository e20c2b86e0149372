package app.credit;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class CreditHistoryLayouts {
    public static final int item_credithistory = R.layout.item_credithistory;
    public static final int screen_credit_history = R.layout.screen_credit_history;
    public static final int view_creditedittext = R.layout.view_creditedittext;
}
