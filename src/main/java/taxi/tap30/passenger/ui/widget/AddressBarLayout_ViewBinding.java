package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import e.i.k.a;

import f.c.d_2;

import taxi.tapsi.passenger.R;

/**
 * Binds the views and also resolves the colors once from the view's context. These colors serve as
 * the fallbacks in applyAttributes.
 */
public class AddressBarLayout_ViewBinding implements Unbinder {

    public AddressBarLayout target;

    public AddressBarLayout_ViewBinding(AddressBarLayout addressBarLayout) {
        this(addressBarLayout, addressBarLayout);
    }

    public AddressBarLayout_ViewBinding(AddressBarLayout addressBarLayout, View view) {
        this.target = addressBarLayout;
        addressBarLayout.majorTextView = (TextView) d_2.findRequiredViewAsType(view, R.id.textview_addressbarlayout_destination, "field 'majorTextView'", TextView.class);
        addressBarLayout.minorTextView = (TextView) d_2.findRequiredViewAsType(view, R.id.textview_addressbarlayout_origin, "field 'minorTextView'", TextView.class);
        addressBarLayout.dividerView = d_2.findRequiredView(view, R.id.view_addressbarlayout_divider, "field 'dividerView'");
        addressBarLayout.cancelBtn = d_2.findRequiredView(view, R.id.button_addressbarlayout_cancel, "field 'cancelBtn'");
        // Colors are resolved against the bound view's context, so theme-dependent colors follow
        // that context.
        Context context = view.getContext();
        addressBarLayout.dividerColor = a.getColor(context, R.color.address_bar_layout_divider_view_color);
        addressBarLayout.destinationTextViewTextColor = a.getColor(context, R.color.address_bar_layout_destination_text_view_text_color);
        addressBarLayout.destinationTextViewBackgroundColor = a.getColor(context, R.color.address_bar_layout_destination_text_view_background_color);
        addressBarLayout.originTextViewTextColor = a.getColor(context, R.color.address_bar_layout_origin_text_view_text_color);
        addressBarLayout.originTextViewBackgroundColor = a.getColor(context, R.color.address_bar_layout_origin_text_view_background_color);
    }

    /**
     * Only the views are cleared; the resolved color ints stay as they are.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        AddressBarLayout addressBarLayout = this.target;
        if (addressBarLayout != null) {
            this.target = null;
            addressBarLayout.majorTextView = null;
            addressBarLayout.minorTextView = null;
            addressBarLayout.dividerView = null;
            addressBarLayout.cancelBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
