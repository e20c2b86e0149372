/*
 * Binds one credit history item layout, a RelativeLayout with amount, date and title text views,
 * to typed fields. inflate creates the row from its layout resource and bind resolves the three
 * texts. If any is absent, bind throws with the missing view's resource name.
 */
package app.ui.credithistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.credit.CreditHistoryLayouts;
import app.credit.ResourceIds;

public final class CreditHistoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textviewCredithistoryitemAmount;

  @NonNull
  public final TextView textviewCredithistoryitemDate;

  @NonNull
  public final TextView textviewCredithistoryitemTitle;

  /**
   * Stores the root and the three text views unchanged; bind is the checked way to obtain them.
   */
  public CreditHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewCredithistoryitemAmount,
      @NonNull TextView textviewCredithistoryitemDate,
      @NonNull TextView textviewCredithistoryitemTitle) {
    this.rootView = rootView;
    this.textviewCredithistoryitemAmount = textviewCredithistoryitemAmount;
    this.textviewCredithistoryitemDate = textviewCredithistoryitemDate;
    this.textviewCredithistoryitemTitle = textviewCredithistoryitemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout params from its parent without attaching it.
    // addView then attaches only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(CreditHistoryLayouts.item_credithistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the constructor call at the end casts it.
   */
  @NonNull
  public static CreditHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error below.
    int id;
    // Lookups go amount, date, title. For example, if only the date view is missing, id holds
    // textview_credithistoryitem_date when the block breaks and the title is never searched.
    missingId: {
      id = ResourceIds.textview_credithistoryitem_amount;
      TextView textviewCredithistoryitemAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCredithistoryitemAmount == null) {
        break missingId;
      }

      id = ResourceIds.textview_credithistoryitem_date;
      TextView textviewCredithistoryitemDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewCredithistoryitemDate == null) {
        break missingId;
      }

      id = ResourceIds.textview_credithistoryitem_title;
      TextView textviewCredithistoryitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCredithistoryitemTitle == null) {
        break missingId;
      }

      return new CreditHistoryItemBinding((RelativeLayout) rootView,
          textviewCredithistoryitemAmount, textviewCredithistoryitemDate,
          textviewCredithistoryitemTitle);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
