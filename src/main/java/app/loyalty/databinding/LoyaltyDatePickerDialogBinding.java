/*
 * Binds the loyalty date picker dialog layout, whose root LinearLayout contains an included view
 * that gets its own binding. bind finds the included view by id and passes it to
 * BottomSheetLoyaltyDatepickerBinding.bind. Callers then reach the picker widgets through
 * datePickerLayout, not through fields of this class.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.loyalty.R;

public final class LoyaltyDatePickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding, not a view: bind keeps only the result of binding the child found under
   * R.id.datePickerLayout.
   */
  @NonNull
  public final BottomSheetLoyaltyDatepickerBinding datePickerLayout;

  public LoyaltyDatePickerDialogBinding(@NonNull LinearLayout root,
      @NonNull BottomSheetLoyaltyDatepickerBinding datePickerLayout) {
    this.root = root;
    this.datePickerLayout = datePickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater fit root's layout params to it without adding it; adding
    // happens next, and only when asked.
    View root = inflater.inflate(R.layout.dialog_loyalty_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyDatePickerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.datePickerLayout;
      // Searched as a plain View because only the nested bind needs its concrete type.
      View datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }
      // Nothing here catches what this nested bind throws, so its exception leaves this method in
      // place of the message below.
      BottomSheetLoyaltyDatepickerBinding binding_datePickerLayout = BottomSheetLoyaltyDatepickerBinding.bind(datePickerLayout);

      return new LoyaltyDatePickerDialogBinding((LinearLayout) rootView, binding_datePickerLayout);
    }
    // Reached only when the included view itself is absent, so the message always names
    // R.id.datePickerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
