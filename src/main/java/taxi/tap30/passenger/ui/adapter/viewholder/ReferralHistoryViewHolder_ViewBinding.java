/*
 * Fills the three text-view fields of a ReferralHistoryViewHolder from the source view and nulls
 * them again in unbind. No listeners are attached, so unbind only clears the fields.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class ReferralHistoryViewHolder_ViewBinding implements Unbinder {
  public ReferralHistoryViewHolder target;

  /**
   * Each lookup throws with the field's name if its id is absent from source or the view found is
   * not a TextView.
   */
  public ReferralHistoryViewHolder_ViewBinding(ReferralHistoryViewHolder target, View source) {
    this.target = target;

    target.referralValueTextView = Utils.findRequiredViewAsType(source, R.id.textview_referralrecyclerview_value, "field 'referralValueTextView'", TextView.class);
    target.refereeNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_referralrecyclerview_name, "field 'refereeNameTextView'", TextView.class);
    target.referralDateTextView = Utils.findRequiredViewAsType(source, R.id.textview_referralrecyclerview_date, "field 'referralDateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferralHistoryViewHolder target = this.target;
    // A second unbind throws, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referralValueTextView = null;
    target.refereeNameTextView = null;
    target.referralDateTextView = null;
  }
}
