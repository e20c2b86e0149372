/*
 * Wraps a layout whose root is itself a MaterialButton, so the holder's only child field is that
 * same root. bind does no id lookups and fails only on a null or non-button root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.LayoutIds;

public final class RatingReasonTextBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton textReasonButton;

  public RatingReasonTextBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton textReasonButton) {
    this.rootView = rootView;
    this.textReasonButton = textReasonButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingReasonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingReasonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the button itself, since attach is passed as false.
    View root = inflater.inflate(LayoutIds.rating_reason_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingReasonTextBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message rootView even though the
    // parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialButton.
    MaterialButton textReasonButton = (MaterialButton) rootView;

    return new RatingReasonTextBinding((MaterialButton) rootView, textReasonButton);
  }
}
