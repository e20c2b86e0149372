/*
 * Holds the root LinearLayout of the date picker item layout and its single text view,
 * DatePickerItemTextView. inflate builds the tree from item_locale_datepicker and passes it to
 * bind. bind looks up the text view and throws with its resource name if it is absent.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.loyalty.R;

public final class LocaleDatePickerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView DatePickerItemTextView;

  public LocaleDatePickerItemBinding(@NonNull LinearLayout root,
      @NonNull TextView DatePickerItemTextView) {
    this.root = root;
    this.DatePickerItemTextView = DatePickerItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocaleDatePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocaleDatePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
    // on addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_locale_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocaleDatePickerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, the message below names this view.
      id = R.id.DatePickerItemTextView;
      TextView DatePickerItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (DatePickerItemTextView == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; any other root type throws
      // ClassCastException here, even though the child was found.
      return new LocaleDatePickerItemBinding((LinearLayout) rootView, DatePickerItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
