/*
 * Generated ButterKnife binder that finds AddressBarLayout's two text views, divider and cancel
 * button inside the given root, and resolves its five color fields from resources through the root
 * view's context. unbind clears only the view references; the color ints keep their values, and
 * since no click listeners are installed here, none need removing.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public class AddressBarLayout_ViewBinding implements Unbinder {

    public AddressBarLayout target;

    /**
     * The layout serves as its own search root, so all four ids must be inside it.
     */
    public AddressBarLayout_ViewBinding(AddressBarLayout addressBarLayout) {
        this(addressBarLayout, addressBarLayout);
    }

    public AddressBarLayout_ViewBinding(AddressBarLayout addressBarLayout, View view) {
        this.target = addressBarLayout;
        addressBarLayout.majorTextView = (TextView) Utils.findRequiredViewAsType(view, R.id.textview_addressbarlayout_destination, "field 'majorTextView'", TextView.class);
        addressBarLayout.minorTextView = (TextView) Utils.findRequiredViewAsType(view, R.id.textview_addressbarlayout_origin, "field 'minorTextView'", TextView.class);
        // findRequiredView checks only presence, not type, because these two fields are plain
        // View; a missing id throws IllegalStateException naming the field.
        addressBarLayout.dividerView = Utils.findRequiredView(view, R.id.view_addressbarlayout_divider, "field 'dividerView'");
        addressBarLayout.cancelBtn = Utils.findRequiredView(view, R.id.button_addressbarlayout_cancel, "field 'cancelBtn'");
        Context context = view.getContext();
        // These resolved colors become the fallbacks applyAttributes uses whenever the matching
        // attribute is unset.
        addressBarLayout.dividerColor = ContextCompat.getColor(context, R.color.address_bar_layout_divider_view_color);
        addressBarLayout.destinationTextViewTextColor = ContextCompat.getColor(context, R.color.address_bar_layout_destination_text_view_text_color);
        addressBarLayout.destinationTextViewBackgroundColor = ContextCompat.getColor(context, R.color.address_bar_layout_destination_text_view_background_color);
        addressBarLayout.originTextViewTextColor = ContextCompat.getColor(context, R.color.address_bar_layout_origin_text_view_text_color);
        addressBarLayout.originTextViewBackgroundColor = ContextCompat.getColor(context, R.color.address_bar_layout_origin_text_view_background_color);
    }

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
        // Reached on a second unbind, after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
