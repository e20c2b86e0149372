/*
 * Generated ButterKnife binder that fills AddressIndicatorView's address text, loading view and
 * card view from the given root, and nulls them on unbind.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public class AddressIndicatorView_ViewBinding implements Unbinder {

    public AddressIndicatorView target;

    /**
     * Uses the view as its own search root.
     */
    public AddressIndicatorView_ViewBinding(AddressIndicatorView addressIndicatorView) {
        this(addressIndicatorView, addressIndicatorView);
    }

    public AddressIndicatorView_ViewBinding(AddressIndicatorView addressIndicatorView, View view) {
        this.target = addressIndicatorView;
        // Throws IllegalStateException if the id is missing or is not a TextView.
        addressIndicatorView.addressText = (TextView) Utils.findRequiredViewAsType(view, R.id.textview_addressindicator_address, "field 'addressText'", TextView.class);
        // The loading and card views are plain View fields, so only their presence is checked.
        addressIndicatorView.loadingView = Utils.findRequiredView(view, R.id.progressbar_addressindicator_loading, "field 'loadingView'");
        addressIndicatorView.cardView = Utils.findRequiredView(view, R.id.cardview_freeridewidget_body, "field 'cardView'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AddressIndicatorView addressIndicatorView = this.target;
        if (addressIndicatorView != null) {
            this.target = null;
            addressIndicatorView.addressText = null;
            addressIndicatorView.loadingView = null;
            addressIndicatorView.cardView = null;
            return;
        }
        // A repeated unbind lands here, because the first one cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
