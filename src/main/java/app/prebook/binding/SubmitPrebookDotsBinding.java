/*
 * Wraps a layout whose root LinearLayout has no child views bound, so the binding holds only that
 * root. It can be inflated on its own or, through bind, wrap an existing view such as the included
 * dots view of the submit screen.
 */
package app.prebook.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.prebook.LayoutIds;

public final class SubmitPrebookDotsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public SubmitPrebookDotsBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubmitPrebookDotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitPrebookDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_submitprebook_dots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitPrebookDotsBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null view
    // before the LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubmitPrebookDotsBinding((LinearLayout) rootView);
  }
}
