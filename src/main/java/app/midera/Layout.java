/*
 * Holds this package's layout ids as static int fields. Each field is set from the R.layout entry
 * of the same name, so code in the package can write Layout.x instead of using the app's R class.
 */
package app.midera;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class Layout {
    public static final int activity_midera = R.layout.activity_midera;
    public static final int midera_bypass = R.layout.midera_bypass;
    public static final int midera_detail_fragment = R.layout.midera_detail_fragment;
    public static final int midera_list_fragment = R.layout.midera_list_fragment;
    public static final int midera_request_item = R.layout.midera_request_item;
    public static final int midera_result_item = R.layout.midera_result_item;
    public static final int midera_rule_list_fragment = R.layout.midera_rule_list_fragment;
    public static final int midera_rule_update_fragment = R.layout.midera_rule_update_fragment;
}
