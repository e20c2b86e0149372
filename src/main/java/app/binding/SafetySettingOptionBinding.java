/*
 * Inflates a layout and binds its ConstraintLayout root, a radio button and a title text into a
 * holder. The inflate overloads pass the root to bind, which looks up the radio button first and
 * then the title. bind returns the holder once both exist, or throws a NullPointerException that
 * names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SafetySettingOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton safetyOptionRadioBtn;

  @NonNull
  public final TextView safetyOptionTitleText;

  public SafetySettingOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton safetyOptionRadioBtn, @NonNull TextView safetyOptionTitleText) {
    this.rootView = rootView;
    this.safetyOptionRadioBtn = safetyOptionRadioBtn;
    this.safetyOptionTitleText = safetyOptionTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetySettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetySettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root for bind; the parent only supplies layout
    // params.
    View root = inflater.inflate(LayoutIds.item_safety_setting_option, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetySettingOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.safetyOptionRadioBtn;
      // Assigned to a RadioButton local, so a different view type under this id raises
      // ClassCastException.
      RadioButton safetyOptionRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (safetyOptionRadioBtn == null) {
        break missingId;
      }

      id = ViewIds.safetyOptionTitleText;
      TextView safetyOptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (safetyOptionTitleText == null) {
        break missingId;
      }

      // Both children are non-null here; the root is cast to ConstraintLayout last.
      return new SafetySettingOptionBinding((ConstraintLayout) rootView, safetyOptionRadioBtn,
          safetyOptionTitleText);
    }
    // The name comes from whichever id was set just before the failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
