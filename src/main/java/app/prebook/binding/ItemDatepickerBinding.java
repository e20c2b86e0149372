/*
 * Wraps the date picker item layout, a LinearLayout root holding one TextView, so callers reach
 * that text view through a field instead of a lookup. Inflating delegates to bind, which throws a
 * NullPointerException naming the id if the text view is absent.
 */
package app.prebook.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.prebook.LayoutIds;
import app.prebook.ViewIds;

public final class ItemDatepickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView texviewDatepickeritem;

  public ItemDatepickerBinding(@NonNull LinearLayout root,
      @NonNull TextView texviewDatepickeritem) {
    this.root = root;
    this.texviewDatepickeritem = texviewDatepickeritem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params while still returning
    // the item's own root. Attaching, if asked for, is done by hand below.
    View root = inflater.inflate(LayoutIds.item_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatepickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.texview_datepickeritem;
      TextView texviewDatepickeritem = ViewBindings.findChildViewById(rootView, id);
      if (texviewDatepickeritem == null) {
        break missingId;
      }

      return new ItemDatepickerBinding((LinearLayout) rootView, texviewDatepickeritem);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
