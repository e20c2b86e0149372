/*
 * Looks up seven required child views of a ConfirmTripView by resource ID, stores them in its
 * fields, and then resolves three color resources into int fields. Lookups run under the source
 * view, which the one-argument constructor sets to the target itself, so the target's layout must
 * already be inflated. A missing ID or a view of the wrong type makes the constructor throw
 * instead of leaving a field null. Unbind nulls only the seven view fields.
 */
package taxi.tap30.passenger.ui.widget.productinformation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tap30.passenger.ui.widget.LoadableButton;
import taxi.tapsi.passenger.R;

public final class ConfirmTripView_ViewBinding implements Unbinder {
  public ConfirmTripView target;

  public ConfirmTripView_ViewBinding(ConfirmTripView target) {
    this(target, target);
  }

  public ConfirmTripView_ViewBinding(ConfirmTripView target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so unlike the typed lookups below no type check is
    // made here.
    target.creditLayoutBorderView = Utils.findRequiredView(source, R.id.view_confirmtrip_creditborder, "field 'creditLayoutBorderView'");
    target.currentCreditCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.current_credit_layout_credit_layout_value_currency_view, "field 'currentCreditCurrencyTextView'", TextView.class);
    target.currentCreditBalanceTextView = Utils.findRequiredViewAsType(source, R.id.current_credit_layout_credit_layout_value_balance_view, "field 'currentCreditBalanceTextView'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.button_confirmtrip_riderequest, "field 'confirm'", LoadableButton.class);
    target.serviceCategoriesRecycleView = Utils.findRequiredViewAsType(source, R.id.safeviewpager_confirmtrip_productlist, "field 'serviceCategoriesRecycleView'", RecyclerView.class);
    target.serviceNotAvailableTextView = Utils.findRequiredViewAsType(source, R.id.textview_confirmtrip_servicenotavailable, "field 'serviceNotAvailableTextView'", TextView.class);
    target.availableServiceGroup = Utils.findRequiredViewAsType(source, R.id.gp_available_service, "field 'availableServiceGroup'", Group.class);

    // Colors come from the source view's context and are plain ints, which is why unbind leaves
    // them in place.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.grey = ContextCompat.getColor(context, R.color.grey);
    target.redColor = ContextCompat.getColor(context, R.color.red);
  }

  @Override
  public void unbind() {
    ConfirmTripView target = this.target;
    // Clearing the stored target first makes any repeated unbind hit this null check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditLayoutBorderView = null;
    target.currentCreditCurrencyTextView = null;
    target.currentCreditBalanceTextView = null;
    target.confirm = null;
    target.serviceCategoriesRecycleView = null;
    target.serviceNotAvailableTextView = null;
    target.availableServiceGroup = null;
  }
}
