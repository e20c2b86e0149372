/*
 * View binding for the official price dialog layout. inflate creates the tree from
 * R.layout.dialog_official_price and hands it to bind. bind finds the title, description and
 * submit button by id in that order and wraps them with the root LinearLayout. The first id that
 * is not found ends the lookup, and its resource name goes into a NullPointerException, so a
 * layout that lacks any of the three views fails immediately.
 */
package taxi.tap30.passenger.feature.findingdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passenger.R;

/**
 * Binds the official price sheet: its title, description and submit button.
 */
public final class DialogOfficialPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final PrimaryButton submitButton;

  /**
   * Only bind calls this, after all three views have been found non-null.
   */
  private DialogOfficialPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull PrimaryButton submitButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficialPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is not added to any container, and it gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficialPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the returned View is the layout
    // root; addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_official_price, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficialPriceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was missing, for example R.id.descriptionTextView if only the title was found.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.submitButton;
      PrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // Casting fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogOfficialPriceBinding((LinearLayout) rootView, titleTextView, descriptionTextView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
