/*
 * Inflates a layout made of a single root view with no bound children, and wraps that root. bind
 * only rejects a null root, so any view type is accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

public final class SeparatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated view itself, which bind then wraps.
    View root = inflater.inflate(LayoutIds.layout_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorBinding bind(@NonNull View rootView) {
    // This is the only failure bind can raise: a null root gives a NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SeparatorBinding(rootView);
  }
}
