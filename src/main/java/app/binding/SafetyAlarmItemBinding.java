/*
 * Inflates a layout and binds its ConstraintLayout root with two AppCompat image views and two
 * AppCompat text views. inflate creates the root, and bind resolves the four children by id in a
 * fixed order. The holder is built only when all four exist; otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SafetyAlarmItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView safetyAlarmArrowIcon;

  @NonNull
  public final AppCompatTextView safetyAlarmDescriptionText;

  @NonNull
  public final AppCompatImageView safetyAlarmIcon;

  @NonNull
  public final AppCompatTextView safetyAlarmQuestionTitle;

  public SafetyAlarmItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView safetyAlarmArrowIcon,
      @NonNull AppCompatTextView safetyAlarmDescriptionText,
      @NonNull AppCompatImageView safetyAlarmIcon,
      @NonNull AppCompatTextView safetyAlarmQuestionTitle) {
    this.rootView = rootView;
    this.safetyAlarmArrowIcon = safetyAlarmArrowIcon;
    this.safetyAlarmDescriptionText = safetyAlarmDescriptionText;
    this.safetyAlarmIcon = safetyAlarmIcon;
    this.safetyAlarmQuestionTitle = safetyAlarmQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(LayoutIds.item_safety_alarm, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyAlarmItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.safetyAlarmArrowIcon;
      // The found view is assigned to an AppCompatImageView local, so a plain ImageView under this
      // id would raise ClassCastException.
      AppCompatImageView safetyAlarmArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (safetyAlarmArrowIcon == null) {
        break missingId;
      }

      id = ViewIds.safetyAlarmDescriptionText;
      AppCompatTextView safetyAlarmDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (safetyAlarmDescriptionText == null) {
        break missingId;
      }

      // If both the description and this icon are missing, only the description's id is reported,
      // since its check comes first.
      id = ViewIds.safetyAlarmIcon;
      AppCompatImageView safetyAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (safetyAlarmIcon == null) {
        break missingId;
      }

      id = ViewIds.safetyAlarmQuestionTitle;
      AppCompatTextView safetyAlarmQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (safetyAlarmQuestionTitle == null) {
        break missingId;
      }

      // Every child is non-null at this point; the ConstraintLayout cast on the root is the last
      // thing that can fail.
      return new SafetyAlarmItemBinding((ConstraintLayout) rootView, safetyAlarmArrowIcon,
          safetyAlarmDescriptionText, safetyAlarmIcon, safetyAlarmQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
